/*
 * Stand-in for the native effects player libsuperpoweredeffect (not to be had) behind com.zallatix.mediaplayer's
 * ZallatixSource and ZallatixPlayer: keeps the track and the effect values (sliders 0..100, see effects_of);
 * SaveFile writes the track with them through Debian's ffmpeg and tells the Java listener.
 */
#include "engine.h"

static char *track;
static float sliders[10] = {50, 50, 50, 0, 0, 50, 50, 50, 0, 0};

/* Slider positions to engine settings: 50 leaves volume, tempo, pitch, bass, mid and treble unchanged. */
static effects effects_of(const float *s) {
    float tempo = s[1] / 10, bass = s[5] / 10, mid = s[6] / 10, treble = s[7] / 10;
    effects e = {tempo < 5 ? tempo / 8 + 0.375f : tempo - 4, s[2] / 4 - 12.5f,
                 bass < 5 ? bass / 5 : bass - 4, mid < 5 ? mid / 5 : mid - 4, treble < 5 ? treble / 5 : treble - 4,
                 s[0] / 50, (s[3] > s[4] ? s[3] : s[4]) / 100, s[8] / 100};
    return e;
}

JNIEXPORT void JNICALL Java_com_zallatix_mediaplayer_ZallatixSource_native_1setup(JNIEnv *env, jclass type, jobject context) {
}

JNIEXPORT void JNICALL Java_com_zallatix_mediaplayer_ZallatixPlayer_NewZallatixExample(JNIEnv *env, jobject player,
        jint sample_rate, jint buffer_size, jstring path, jboolean streaming) {
    free(track);
    track = copy_string(env, path);
}

JNIEXPORT void JNICALL Java_com_zallatix_mediaplayer_ZallatixPlayer_ChangeState(JNIEnv *env, jobject player, jfloatArray values) {
    jsize count = (*env)->GetArrayLength(env, values);
    (*env)->GetFloatArrayRegion(env, values, 0, count < 10 ? count : 10, sliders);
}

JNIEXPORT void JNICALL Java_com_zallatix_mediaplayer_ZallatixPlayer_ReleasePlayer(JNIEnv *env, jobject player) {
    free(track);
    track = NULL;
}

JNIEXPORT void JNICALL Java_com_zallatix_mediaplayer_ZallatixPlayer_SaveFile(JNIEnv *env, jobject player, jstring path,
        jstring output, jobject listener) {
    char *input = copy_string(env, path), *file = copy_string(env, output);
    int code = input == NULL || file == NULL ? -1 : render(input, file, effects_of(sliders));
    free(input);
    free(file);
    if (listener == NULL) return;
    jclass type = (*env)->GetObjectClass(env, listener);
    if (code == 0) {
        (*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, type, "onProgress", "(I)V"), 100);
        (*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, type, "onCompletion", "(Ljava/lang/String;)V"), output);
    } else {
        (*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, type, "onError", "(Ljava/lang/String;)V"),
                               (*env)->NewStringUTF(env, "the engine could not write the file"));
    }
}
