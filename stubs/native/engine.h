/*
 * Shared part of the native engine stand-ins (ZallatixExample.c, superpoweredeffect.c): renders a file with the
 * engine's settings (tempo, pitch, equalizer, echo, flanger, volume) by running Debian's ffmpeg, and reads a
 * file's length with ffprobe.
 */
#include <fcntl.h>
#include <jni.h>
#include <math.h>
#include <spawn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>
#include <unistd.h>

extern char **environ;

typedef struct {
    float tempo;    /* speed factor, 1 = unchanged */
    float pitch;    /* semitones, 0 = unchanged */
    float bass, mid, treble, volume; /* gain factors, 1 = unchanged */
    float echo, flanger;             /* amounts 0..1, 0 = off */
} effects;

static const effects no_effects = {1, 0, 1, 1, 1, 1, 0, 0};

/* Runs argv (argv[0] found on PATH); stdout goes to out_fd when it is >= 0, else nowhere. Returns the exit code. */
static int run(char *const argv[], int out_fd) {
    posix_spawn_file_actions_t actions;
    posix_spawn_file_actions_init(&actions);
    posix_spawn_file_actions_addopen(&actions, 0, "/dev/null", O_RDONLY, 0);
    if (out_fd >= 0) {
        posix_spawn_file_actions_adddup2(&actions, out_fd, 1);
    } else {
        posix_spawn_file_actions_addopen(&actions, 1, "/dev/null", O_WRONLY, 0);
    }
    posix_spawn_file_actions_addopen(&actions, 2, "/dev/null", O_WRONLY, 0);
    pid_t pid;
    int status = -1;
    if (posix_spawnp(&pid, argv[0], &actions, NULL, argv, environ) == 0) {
        while (waitpid(pid, &status, 0) < 0) {
        }
    }
    posix_spawn_file_actions_destroy(&actions);
    return status == -1 ? -1 : WIFEXITED(status) ? WEXITSTATUS(status) : -1;
}

static float decibels(float gain) {
    return gain <= 0.01f ? -40 : 20 * log10f(gain);
}

/* Appends atempo steps that together change the tempo by factor (each step must lie in 0.5..100). */
static void append_tempo(char *filter, float factor) {
    while (factor < 0.5f) {
        strcat(filter, ",atempo=0.5");
        factor /= 0.5f;
    }
    if (fabsf(factor - 1) > 0.001f) {
        sprintf(filter + strlen(filter), ",atempo=%.6f", factor);
    }
}

/* Writes output from input with the effects; the codec follows output's extension. Returns ffmpeg's exit code. */
static int render(const char *input, const char *output, effects e) {
    char filter[1024] = "aresample=44100";
    float ratio = powf(2, e.pitch / 12);
    if (fabsf(e.pitch) > 0.001f) {
        sprintf(filter + strlen(filter), ",asetrate=%.0f,aresample=44100", 44100 * ratio);
    }
    append_tempo(filter, e.tempo / ratio);
    if (fabsf(e.bass - 1) > 0.001f) sprintf(filter + strlen(filter), ",bass=g=%.2f", decibels(e.bass));
    if (fabsf(e.mid - 1) > 0.001f) sprintf(filter + strlen(filter), ",equalizer=f=1000:t=o:w=2:g=%.2f", decibels(e.mid));
    if (fabsf(e.treble - 1) > 0.001f) sprintf(filter + strlen(filter), ",treble=g=%.2f", decibels(e.treble));
    if (e.echo > 0) sprintf(filter + strlen(filter), ",aecho=0.8:0.8:60:%.2f", e.echo > 1 ? 1 : e.echo);
    if (e.flanger > 0) sprintf(filter + strlen(filter), ",flanger=depth=%.2f", (e.flanger > 1 ? 1 : e.flanger) * 10);
    if (fabsf(e.volume - 1) > 0.001f) sprintf(filter + strlen(filter), ",volume=%.3f", e.volume);
    char *argv[] = {"ffmpeg", "-y", "-v", "error", "-i", (char *) input, "-vn", "-af", filter, (char *) output, NULL};
    return run(argv, -1);
}

/* The file's length in milliseconds (ffprobe), 0 when it can't be read. */
static int duration_ms(const char *path) {
    int pipe_fds[2];
    if (pipe(pipe_fds) != 0) return 0;
    char *argv[] = {"ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", (char *) path, NULL};
    run(argv, pipe_fds[1]);
    close(pipe_fds[1]);
    char text[64] = {0};
    ssize_t got = read(pipe_fds[0], text, sizeof text - 1);
    close(pipe_fds[0]);
    return got > 0 ? (int) (atof(text) * 1000) : 0;
}

/* A copy of a Java string (free it), or NULL for null. */
static char *copy_string(JNIEnv *env, jstring string) {
    if (string == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, string, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, string, chars);
    return copy;
}
