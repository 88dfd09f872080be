/*
 * Stand-in for the native voice changer libZallatixExample (not to be had) behind com.pelvevex.activity.MainActivity:
 * keeps the track, its settings and the play state and position (told to the activity's getCurDuration every 100 ms
 * while playing); SaveRecord writes the track with those settings through Debian's ffmpeg.
 */
#include <pthread.h>
#include <time.h>
#include "engine.h"

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static JavaVM *vm;
static char *track;
static effects settings = {1, 0, 1, 1, 1, 1, 0, 0};
static int length_ms, position_ms, playing, clock_running;
static double played_since; /* seconds on the monotonic clock when position_ms was last brought up to date */
static jobject listener;     /* the activity told the position */

static double now(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec + t.tv_nsec / 1e9;
}

/* Brings position_ms up to date (the track plays at its tempo); call with the lock held. */
static void advance(void) {
    double t = now();
    if (playing) {
        position_ms += (int) ((t - played_since) * 1000 * settings.tempo);
        if (position_ms >= length_ms) {
            position_ms = length_ms;
            playing = 0;
        }
    }
    played_since = t;
}

static void *report_position(void *unused) {
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    for (;;) {
        pthread_mutex_lock(&lock);
        advance();
        int current = position_ms, end = length_ms, go_on = playing && listener != NULL;
        jobject target = go_on ? (*env)->NewLocalRef(env, listener) : NULL;
        if (!go_on) clock_running = 0;
        pthread_mutex_unlock(&lock);
        if (target != NULL) {
            jclass type = (*env)->GetObjectClass(env, target);
            (*env)->CallVoidMethod(env, target, (*env)->GetMethodID(env, type, "getCurDuration", "(II)V"), current, end);
            if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
            (*env)->DeleteLocalRef(env, type);
            (*env)->DeleteLocalRef(env, target);
        }
        if (!go_on) break;
        usleep(100000);
    }
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

JNIEXPORT void JNICALL Java_com_pelvevex_activity_MainActivity_ZallatixVoiceChanger(JNIEnv *env, jobject activity,
        jint sample_rate, jint buffer_size, jstring path, jfloat tempo, jfloat pitch, jfloat bass, jfloat echo, jfloat mid,
        jfloat treble, jfloat volume, jfloat flanger, jfloat unused, jstring name) {
    char *file = copy_string(env, path);
    int length = duration_ms(file);
    pthread_mutex_lock(&lock);
    advance();
    if (track == NULL || strcmp(track, file) != 0) {
        position_ms = 0;
        length_ms = length;
    }
    free(track);
    track = file;
    effects e = {tempo, pitch, bass, mid, treble, volume, echo, flanger};
    settings = e;
    if (listener == NULL || !(*env)->IsSameObject(env, listener, activity)) { /* the screen that plays is told */
        if (listener != NULL) (*env)->DeleteGlobalRef(env, listener);
        (*env)->GetJavaVM(env, &vm);
        listener = (*env)->NewGlobalRef(env, activity);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_pelvevex_activity_MainActivity_onPlayPause(JNIEnv *env, jobject activity, jboolean play) {
    pthread_mutex_lock(&lock);
    advance();
    if (play && position_ms >= length_ms) position_ms = 0; /* played to the end: from the start again */
    playing = play && track != NULL && length_ms > 0;
    if (playing && !clock_running) {
        pthread_t thread;
        clock_running = pthread_create(&thread, NULL, report_position, NULL) == 0;
        if (clock_running) pthread_detach(thread);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_pelvevex_activity_MainActivity_onSeed(JNIEnv *env, jobject activity, jint position) {
    pthread_mutex_lock(&lock);
    advance();
    position_ms = position < 0 ? 0 : position > length_ms ? length_ms : position;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_pelvevex_activity_MainActivity_release(JNIEnv *env, jobject activity) {
    pthread_mutex_lock(&lock);
    playing = 0;
    free(track);
    track = NULL;
    position_ms = length_ms = 0;
    if (listener != NULL) (*env)->DeleteGlobalRef(env, listener);
    listener = NULL;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_pelvevex_activity_MainActivity_SaveRecord(JNIEnv *env, jobject activity, jstring path,
        jstring output) {
    char *input = copy_string(env, path), *file = copy_string(env, output);
    pthread_mutex_lock(&lock);
    effects e = settings;
    pthread_mutex_unlock(&lock);
    int code = render(input, file, e);
    free(input);
    free(file);
    if (code != 0) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), "the engine could not write the file");
    }
}
