// Stand-in for the Glide manager callback (one no-argument method) that AdLayoutConfig implements.
package com.bumptech.glide.manager;

public interface h_2 {
    void a();
}
