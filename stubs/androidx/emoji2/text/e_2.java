// Stand-in for emoji2's EmojiCompat (shrunk e_2): h_2 is its MetadataRepoLoaderCallback.
package androidx.emoji2.text;

public final class e_2 {
    private e_2() {
    }

    public abstract static class h_2 {
        public abstract void b(n_2 metadataRepo);

        public abstract void a(Throwable error);
    }
}
