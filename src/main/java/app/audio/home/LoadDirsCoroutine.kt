package app.audio.home

import app.audio.files.ScanDirTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDirsCoroutine(private val viewModel: HomeViewModel) {

    /**
     * Must be invoked from the main thread because .value is assigned after returning.
     */
    suspend operator fun invoke() {
        viewModel.dirs.value = withContext(Dispatchers.IO) {
            ScanDirTask()
        }
    }
}
