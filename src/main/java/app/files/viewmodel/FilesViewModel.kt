/*
 * Keeps the file browser's state. files publishes the list from scanning a folder, and dirPaths
 * holds directory paths, starting from the external storage root.
 */
package app.files.viewmodel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.files.ScanFolderTask
import app.media.model.SoundOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class FilesViewModel : ViewModel() {
    @JvmField val files = MutableLiveData<ArrayList<SoundOptions>>()
    @JvmField val dirPaths = ArrayList<String>()


    init {
        // The root's absolute path is added once when the view model is built.
        val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
        dirPaths.add(externalStorageDirectory.absolutePath)
    }

    fun openDir(dirUrl: String) {
        viewModelScope.launch {
            // The scan runs on the IO dispatcher. Its list is set on files after withContext
            // returns, on viewModelScope's main dispatcher. Calls that overlap are not cancelled,
            // so the last scan to finish sets the final value.
            files.value = withContext(Dispatchers.IO, ScanFolderTask(File(dirUrl), null) as suspend CoroutineScope.() -> ArrayList<SoundOptions>)
        }
    }
}
