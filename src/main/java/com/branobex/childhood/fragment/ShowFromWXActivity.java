/*
 * Shows a dialog built from the launching intent: the "title" and "msg" extras become its title
 * and message. The "data" bytes, when present, are decoded into a bitmap shown in an ImageView
 * inside the dialog. The dialog appears as soon as onCreate has set the layout.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.branobex.childhood.R;

public class ShowFromWXActivity extends Activity {

    private void showMessage()
    {
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("msg");
        byte[] image = getIntent().getByteArrayExtra("data");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // A null or zero-length array leaves the dialog without an image.
        if (image != null && image.length > 0)
        {
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
            builder.setView(imageView);
        }
        builder.show();
    }
	@Override	
    public void onCreate(Bundle savedInstanceState) {	
        super.onCreate(savedInstanceState);	
        setContentView(R.layout.show_from_wx);

        showMessage();
    }	
}
