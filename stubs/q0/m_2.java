// Stand-in for core's FontsContractCompat.FontInfo (shrunk q0.m_2): a the font file, e the result code.
package q0;

import android.net.Uri;

public class m_2 {
    public final Uri a;
    public final int e;

    public m_2(Uri uri, int resultCode) {
        this.a = uri;
        this.e = resultCode;
    }
}
