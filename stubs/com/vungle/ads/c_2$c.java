// Stand-in for a shrunk Vungle class (c_2$c): a(view, bitmap) puts a loaded image in its view.
package com.vungle.ads;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class c_2$c {
    public static void a(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
