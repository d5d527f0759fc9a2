package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Helpers for the document files picked for upload.
 */
public final class DocumentUtils {

    private DocumentUtils() {
    }

    /**
     * The MIME type of the file: the content provider's type for a content uri, otherwise the type
     * of its extension. Null when neither is known.
     */
    public static String getUriMimeType(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }
}
