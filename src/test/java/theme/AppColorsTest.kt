package theme

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Document links from the server, resolved against the service API host. */
class AppColorsTest {
    @Test
    fun absoluteLinksStayAndPathsGetTheApiHost() {
        assertEquals("https://cdn.example/a.pdf", AppColors.resolveUrl(" https://cdn.example/a.pdf "))
        assertEquals("https://api.service.example/files/a.pdf", AppColors.resolveUrl("/files/a.pdf"))
        assertEquals("https://api.service.example/files/a.pdf", AppColors.resolveUrl("files/a.pdf"))
    }

    @Test
    fun blankOrForeignSchemesGiveNull() {
        assertNull(AppColors.resolveUrl("  "))
        assertNull(AppColors.resolveUrl(null))
        assertNull(AppColors.resolveUrl("ftp://host/a.pdf"))
    }
}
