package ie.welvitec.welvitec_android

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.WelvitecServer

/**
 * The start command (see README): starts the app as Android would under Robolectric, against the replacement server,
 * lets its first screen settle, saves target/start/screen.png and prints the texts on the screen.
 * Not a test: it asserts nothing and runs only when asked for by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {

    @Test
    fun start() {
        // The server is stopped even when starting or drawing fails.
        try {
            val activity = startApp()
            val root = activity.window.decorView
            // The size comes from setup's layout under the w360dp-h640dp qualifier. NATIVE
            // graphics mode makes draw produce real pixels.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start/screen.png")
            // The directory is created first, since the output stream cannot create it.
            png.parentFile.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen saved to ${png.absolutePath}")
            println("Texts on ${activity.topFragment?.javaClass?.simpleName ?: "MainActivity"}:")
            texts(root).forEach { println("  $it") }
            // A dialog has its own window, outside the activity's decor view, so its texts are
            // collected separately.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("Dialog:")
                texts(dialog.window!!.decorView).forEach { println("  $it") }
            }
        } finally {
            WelvitecServer.stop()
        }
    }
}
