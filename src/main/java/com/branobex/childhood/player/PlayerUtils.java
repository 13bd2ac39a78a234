/*
 * Static helpers between RadioInfo and PlayerManager. play, playItem and playUrl each build a
 * PlayData list with their own fill method and stop current playback. They hand the list to
 * PlayerManager unless the operatorChange preference is set and Wi-Fi is unavailable, and they
 * always save a history row. getCurrentInfo maps the playing PlayItem back into a RadioInfo, and
 * play compares against it to decide whether to turn DetailPlayerActivity.isLooping on. The
 * remaining methods move through the play list.
 */
package com.branobex.childhood.player;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.privilin.app.entity.PlayUrlItem;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.app.utils.Toaster;
import com.privilin.fm.database.LookHistory;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.fragment.DetailPlayerActivity;

public class PlayerUtils {

    /**
     * 获取当前 专辑信息，如果没有，则Id 为 0
     */
    public static RadioInfo getCurrentInfo(){
        PlayItem playItem = PlayerManager.getInstance().getCurrentItem();
        RadioInfo radioInfo = new RadioInfo();
        if (playItem != null) {
            // Type 100 swaps name and recommend back, undoing the swap in fillPlayListWithUrl, so
            // a round trip keeps both; its id comes from programId.
            if (playItem.typeCode==100) {
                radioInfo.setRecommed(playItem.name);
                radioInfo.setName(playItem.recommend);
                radioInfo.setId(Integer.valueOf(playItem.programId));
                radioInfo.setType(String.valueOf(playItem.getType()));
            }else {
                radioInfo.setRecommed(playItem.recommend);
                radioInfo.setRadioBillUrl(playItem.radioBillUrl);
                // Type 5 takes its id from albumId, other types from programId; that string must
                // be numeric, or Integer.valueOf throws NumberFormatException.
                if (String.valueOf(playItem.getType()).equals("5")) {
                    radioInfo.setId(Integer.valueOf(playItem.albumId));
                }else {
                    radioInfo.setId(Integer.valueOf(playItem.programId));
                }
                radioInfo.setType(String.valueOf(playItem.getType()));
                radioInfo.setCollect(playItem.isCollect());
                radioInfo.setAlbumListUrl(playItem.albumListUrl);
                radioInfo.setDownloadUrl(playItem.downloadUrl);
                radioInfo.setAlbumIntroductionUrl(playItem.albumIntroductionUrl);
                radioInfo.setAlbumUrlList(playItem.albumUrlList);
                radioInfo.setIntroduction(playItem.introduction);
                radioInfo.setCurrentPlay(playItem.currentPlay);
                radioInfo.setCurrentPlayTime(playItem.currentPlayTime);
            }
        }
        return radioInfo;
    }

    /**
     * A position at or beyond getItemCount() - 1 counts as the last item. From there, next() runs
     * only while looping is on; otherwise the user gets a toast and playback stops.
     */
    public static void playNextIfAvailable(Context context) {
        // With 5 items, positions 4 and above count as last; with an empty list the bound is -1,
        // so every position does.
        if (PlayerManager.getInstance().getPosition() >= PlayerManager.getInstance().getItemCount() - 1) {
            if (DetailPlayerActivity.isLooping) {
                PlayerManager.getInstance().next();
            } else {
                Toaster.showToast(context, "已经到最后一个");
                PlayerManager.stop(context);
            }
        } else {
            PlayerManager.getInstance().next();
        }
    }

    /**
     * 保存历史记录
     */
    private static void saveHistory(RadioInfo radioInfo) {
        // One row per call, holding the item id and the current time in milliseconds as play_time.
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", radioInfo.getId());
        contentValues.put("play_time", System.currentTimeMillis());
        contentValues.put("name", radioInfo.getName());
        contentValues.put("introduction", radioInfo.getIntroduction());

        Context context=CnrfmApplication.getAppContext();
        // Uses the application context, then notifies LookHistory.CONTENT_URI so registered
        // ContentObservers learn of the new row.
        context.getContentResolver().insert(LookHistory.CONTENT_URI, contentValues);
        context.getContentResolver().notifyChange(LookHistory.CONTENT_URI, null);

    }

    @SuppressWarnings("unchecked")
    public static void play(RadioInfo radioInfo, Context context){
        if (radioInfo != null) {
            // The decision runs only while looping is off and compares the new info with what is
            // playing now.
            if (!DetailPlayerActivity.isLooping) {
                RadioInfo radioInfo_old = getCurrentInfo();
                if (radioInfo.getType().equals("4")) {
                    // Type 4 while type 4 already plays: a different id turns looping on.
                    if (radioInfo.getType().equals(radioInfo_old.getType())) {
                        if (radioInfo.getId() != radioInfo_old.getId()) {
                            DetailPlayerActivity.isLooping = true;
                        }
                    }else {
                        // From another type, looping turns on when the new first album entry's id
                        // is missing from the current album list; current ids [11, 12] and new id
                        // 13 find no match. The new list needs at least one entry whenever the
                        // current list has any.
                        if (radioInfo_old.getId() != 0 && radioInfo_old.getAlbumUrlList() != null) {
                            boolean exist = false;
                            for (int i = 0; i < radioInfo_old.getAlbumUrlList().size(); i++) {
                                if (radioInfo.getAlbumUrlList().get(0).getId() == radioInfo_old.getAlbumUrlList().get(i).getId()) {
                                    exist = true;
                                    break;
                                }
                            }
                            if (!exist) {
                                DetailPlayerActivity.isLooping = true;
                            }
                        }
                    }
                }else if (radioInfo.getType().equals("5")) {
                    // Type 5 compares the new info's own id instead; current ids [11, 12] and new
                    // id 12 match, so looping stays off.
                    if (radioInfo_old.getId() != 0 && radioInfo_old.getAlbumUrlList() != null) {
                        boolean exist = false;
                        for (int i = 0; i < radioInfo_old.getAlbumUrlList().size(); i++) {
                            if (radioInfo.getId() == radioInfo_old.getAlbumUrlList().get(i).getId()) {
                                exist = true;
                                break;
                            }
                        }
                        if (!exist) {
                            DetailPlayerActivity.isLooping = true;
                        }
                    }
                }else if (radioInfo.getType().equals("6")) {
                    DetailPlayerActivity.isLooping = false;
                }
            }
            PlayData pData =new PlayData();
            fillPlayList(radioInfo, pData);
            // Playback stops before the new data is set, even when the check below then skips
            // setPlayData.
            PlayerManager.getInstance().stopPlayback();
            // With operatorChange set, the new data is handed over only on Wi-Fi; the history row
            // is saved either way.
            if (!isOperatorChanged()) {
                PlayerManager.getInstance().setPlayData(pData, context);
            }else {
                if (DeviceUtils.isWifiAvailable(context)) {
                    PlayerManager.getInstance().setPlayData(pData, context);
                }
            }
            saveHistory(radioInfo);
        }
    }

    /**
     * Same flow as play, but the list comes from fillPlayListWithItem and isLooping is left alone.
     */
    public static void playItem(RadioInfo radioInfo,Context context, PlayUrlItem playUrlItem){
        if (radioInfo != null) {

            PlayData pData =new PlayData();
            fillPlayListWithItem(radioInfo, pData,playUrlItem);
            PlayerManager.getInstance().stopPlayback();
            if (!isOperatorChanged()) {
                PlayerManager.getInstance().setPlayData(pData, context);
            }else {
                if (DeviceUtils.isWifiAvailable(context)) {
                    PlayerManager.getInstance().setPlayData(pData, context);
                }
            }
            saveHistory(radioInfo);
        }
    }

    /**
     * Same flow as play, but a single item comes from fillPlayListWithUrl, which receives type.
     */
    public static void playUrl(RadioInfo radioInfo,Context context, String type){
        if (radioInfo != null) {

            PlayData pData =new PlayData();
            fillPlayListWithUrl(radioInfo, pData, type);
            PlayerManager.getInstance().stopPlayback();
            if (!isOperatorChanged()) {
                PlayerManager.getInstance().setPlayData(pData, context);
            }else {
                if (DeviceUtils.isWifiAvailable(context)) {
                    PlayerManager.getInstance().setPlayData(pData, context);
                }
            }
            saveHistory(radioInfo);
        }
    }

    private static void fillPlayList(RadioInfo radioInfo,PlayData pData){
        if (radioInfo != null) {
            // Types 4 and 5 become one PlayItem per album entry; every other type becomes a single
            // item.
            if (radioInfo.getType().equals("5")||radioInfo.getType().equals("4")) {
                if (radioInfo.getAlbumUrlList()!=null) {
                    for(int i=0;i<radioInfo.getAlbumUrlList().size();i++) {
                        PlayUrlItem playUrlItem = radioInfo.getAlbumUrlList().get(i);
                        PlayItem playItem = new PlayItem();
                        // The first entry without a URL ends the whole fill and keeps the items
                        // already added; with URLs at entries 0 and 1 and none at 2, the list
                        // holds two items.
                        if (playUrlItem.getUrl()==null) {
                            return;
                        }
                        playItem.url = playUrlItem.getUrl();

                        playItem.id=String.valueOf(playUrlItem.getId());
                        playItem.playUrl=radioInfo.getCurrentPlay();
                        // Type 5 records only the album id; type 4 also stores the RadioInfo id as
                        // programId.
                        if (radioInfo.getType().equals("5")) {
                            playItem.albumId=String.valueOf(playUrlItem.getId());
                        }else {
                            playItem.programId=String.valueOf(radioInfo.getId());
                            playItem.albumId=String.valueOf(playUrlItem.getId());
                        }
                        playItem.recommend=radioInfo.getRecommed();
                        playItem.radioBillUrl=radioInfo.getRadioBillUrl();
                        playItem.albumListUrl=radioInfo.getAlbumListUrl();
                        playItem.typeCode=Integer.valueOf(radioInfo.getType());
                        playItem.collect=radioInfo.isCollect();
                        playItem.currentPlay=radioInfo.getCurrentPlay();

                        playItem.albumIntroductionUrl=radioInfo.getAlbumIntroductionUrl();
                        playItem.albumUrlList=radioInfo.getAlbumUrlList();
                        pData.items.add(playItem);
                        // The entry whose id equals the RadioInfo id becomes current: ids [7, 8,
                        // 9] with id 8 give index 1. With no match, setCurrentIndex is never
                        // called.
                        if(playUrlItem.getId() == radioInfo.getId()&&playUrlItem.getUrl()!=null){
                            pData.setCurrentIndex(i);
                        }
                    }
                }
            }else{
                PlayItem playItem = new PlayItem();
                // Type 10 plays currentPlay directly; other types use the first play URL entry
                // when it exists and has a URL, otherwise url keeps its default.
                if (radioInfo.getType().equals("10")) {
                    playItem.url = radioInfo.getCurrentPlay();
                }else if (radioInfo.getPlayUrlList()!=null) {
                    PlayUrlItem playUrlItem=null;
                    if (radioInfo.getPlayUrlList().size()>=1) {
                        playUrlItem=radioInfo.getPlayUrlList().get(0);
                    }
                    if (playUrlItem!=null && playUrlItem.getUrl()!=null) {
                        playItem.url = playUrlItem.getUrl();
                    }
                }
                playItem.recommend=radioInfo.getRecommed();
                playItem.radioBillUrl=radioInfo.getRadioBillUrl();
                playItem.albumListUrl=radioInfo.getAlbumListUrl();
                // The type string must be numeric here and in the album loop, or Integer.valueOf
                // throws NumberFormatException.
                playItem.typeCode=Integer.valueOf(radioInfo.getType());
                playItem.programId=String.valueOf(radioInfo.getId());
                playItem.collect=radioInfo.isCollect();
                playItem.downloadUrl=radioInfo.getDownloadUrl();
                playItem.introduction=radioInfo.getIntroduction();
                playItem.currentPlay=radioInfo.getCurrentPlay();
                playItem.currentPlayTime=radioInfo.getCurrentPlayTime();
                pData.items.add(playItem);
            }
        }
    }

    private static void fillPlayListWithItem(RadioInfo radioInfo,PlayData pData,PlayUrlItem playUrlItem){
        if (radioInfo != null) {
            PlayItem playItem;
            // Always adds two items with the same metadata: the first with the given playUrlItem's
            // URL, the second with the first play URL entry's URL, which stays unset when that
            // list is null or empty.
            for (int x = 0; x < 2; x++) {
                playItem = new PlayItem();
                if (x == 0) {
                    if (playUrlItem != null) {
                        playItem.url = playUrlItem.getUrl();
                    }
                } else if (x == 1 && radioInfo.getPlayUrlList()!=null) {
                    PlayUrlItem item = null;
                    if (radioInfo.getPlayUrlList().size()>=1) {
                        item = radioInfo.getPlayUrlList().get(0);
                    }
                    if (item!=null && item.getUrl()!=null) {
                        playItem.url = item.getUrl();
                    }
                }
                playItem.recommend=radioInfo.getRecommed();
                playItem.radioBillUrl=radioInfo.getRadioBillUrl();
                playItem.albumListUrl=radioInfo.getAlbumListUrl();
                playItem.typeCode=Integer.valueOf(radioInfo.getType());
                playItem.programId=String.valueOf(radioInfo.getId());
                playItem.collect=radioInfo.isCollect();
                playItem.downloadUrl=radioInfo.getDownloadUrl();
                playItem.introduction=radioInfo.getIntroduction();
                playItem.currentPlay=radioInfo.getCurrentPlay();
                pData.items.add(playItem);

            }
        }
    }

    private static void fillPlayListWithUrl(RadioInfo radioInfo,
                                             PlayData pData,String type) {
        if (radioInfo != null) {
            PlayItem playItem = new PlayItem();
            // Reads the first album entry, so the album list must be non-null and non-empty; an
            // empty URL leaves url at its default.
            PlayUrlItem playUrl = radioInfo.getAlbumUrlList().get(0);
            String url = playUrl.getUrl();
            if (url != null && !url.equals("")) {
                playItem.url = url;
            }
            // typeCode is set only for type "100"; any other type keeps the PlayItem default.
            if (type.equals("100")) {
                playItem.typeCode = Integer.valueOf("100");
            }
            // name and recommend are stored swapped; getCurrentInfo swaps them back for type 100.
            playItem.name=radioInfo.getRecommed();
            playItem.recommend=radioInfo.getName();
            playItem.programId=String.valueOf(radioInfo.getId());
            pData.items.add(playItem);
        }
    }

    /**
     * Unlike playNextIfAvailable, advances without checking for the list's end or for looping.
     */
    public static void skipToNext(Context context) {
        PlayerManager.getInstance().next();
    }


    /**
     * Reads operatorChange from the private "network" preferences; false when the key is absent.
     */
    private static boolean isOperatorChanged() {
        SharedPreferences preferences = CnrfmApplication.getAppContext().getSharedPreferences("network",
                Context.MODE_PRIVATE);
        preferences.edit();
        return preferences.getBoolean("operatorChange", false);
    }

    public static void skipToPrevious(Context context) {
        PlayerManager.getInstance().previous();
    }

}
