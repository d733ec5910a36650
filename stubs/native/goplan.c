/* Stand-in for the app's native library "goplan": only the one native method that
 * MainApplication declares; it receives the stored install timestamp and does nothing with it. */
#include <jni.h>

JNIEXPORT void JNICALL
Java_button_craft_ideas_MainApplication_onAppCreate(JNIEnv *env, jobject app, jlong tsSec) {
    (void) env;
    (void) app;
    (void) tsSec;
}
