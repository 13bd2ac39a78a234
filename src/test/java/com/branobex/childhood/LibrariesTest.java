/*
 * Robolectric tests that drive the app through Host. mainScreen launches the app, waits three
 * seconds and taps iv_cancel to reach the home tab. One test taps three bottom tabs in turn and
 * checks the fragment in fl_content, which fragment is shown and which hidden, and the tab's
 * selected state. It then returns home. The other test polls the banner until a 480-pixel-wide
 * bitmap appears.
 */
package com.branobex.childhood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.branobex.childhood.fragment.HitShowFragment;
import com.branobex.childhood.fragment.HomeFragment;
import com.branobex.childhood.fragment.SearchFragment;
import com.branobex.childhood.fragment.SettingFragment;
import com.branobex.childhood.host.Host;

/** The outside libraries as the app calls them: support-v4 and Universal Image Loader. */
@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {

	private static Host mainScreen() {
		return new Host().launch().waitMs(3000).tap("iv_cancel");
	}

	/** Each tab shows its fragment through the support FragmentManager and hides the one before. */
	@Test
	public void tabsSwitchFragments() {
		Host host = mainScreen();
		FragmentManager fm = ((FragmentActivity) host.top()).getSupportFragmentManager();
		Fragment before = fm.findFragmentById(R.id.fl_content);
		assertEquals(HomeFragment.class, before.getClass());
		// Each row holds the tab's view id, the fragment class it must show and a view id looked
		// up once the fragment is shown.
		Object[][] tabs = { { "ll_category", SettingFragment.class, "rl_fav" },
				{ "ll_search", SearchFragment.class, "gv_hot" },
				{ "ll_hotplay", HitShowFragment.class, "hitshow_grid_view" } };
		for (Object[] tab : tabs) {
			host.tap((String) tab[0]);
			Fragment f = fm.findFragmentById(R.id.fl_content);
			assertEquals(tab[1], f.getClass());
			// before is the previous tab's fragment, which must now be hidden while the new one is
			// visible.
			assertTrue(f.isVisible() && before.isHidden() && host.find((String) tab[0], 0).isSelected());
			host.find((String) tab[2], 0);
			before = f;
		}
		host.tap("ll_home");
		// Going home hides the last tab's fragment, the hit-show one.
		assertTrue(before.isHidden());
		host.find("home_center_gridview", 0);
	}

	@Test
	public void homeBannerImageComesFromTheServer() {
		Host host = mainScreen();
		// the stub server's banners are 480x200; the loading placeholder is smaller
		Bitmap bitmap = null;
		// Up to 50 tries, 200 ms apart, about ten seconds of waiting in all.
		for (int i = 0; i < 50 && bitmap == null; i++) {
			Drawable d = ((ImageView) host.find("home_header_img", 0)).getDrawable();
			if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 480) {
				bitmap = ((BitmapDrawable) d).getBitmap();
			}
			host.waitMs(200);
		}
		assertTrue("no banner image from the server", bitmap != null);
		// The width is what picked the bitmap; the height must then be 200.
		assertEquals(200, bitmap.getHeight());
	}
}
