/*
 * Immutable event pairing a file with one boolean flag, both set at construction.
 */
package app.events;

import java.io.File;

public final class FileEvent {

    public final File file;
    public final boolean flag;

    public FileEvent(File file, boolean flag) {
        this.file = file;
        this.flag = flag;
    }
}
