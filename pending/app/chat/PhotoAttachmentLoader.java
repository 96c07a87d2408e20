/*
 * Runs one of three coroutine bodies chosen by kind, and the same five Object fields plus scope
 * hold different values in each. Kinds 0 and 1 cast those fields back to their states and
 * services, read a static field of another class, and pass a new SetupCoroutine or RegenDataLoader
 * to ig.z_2.q with the stored scope. Kind 2 opens each Uri through the Context's content resolver,
 * decodes it to a Bitmap, compresses it with ComposeHelpers.compressBitmapToJpeg and appends a
 * PendingProductImage to the caller's ArrayList until a cap of ten is reached. invoke asks g for a
 * fresh copy and then runs j on that copy.
 */
package app.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.data.dto.ServiceClient;
import app.flowx.ui.AuthHelpers;
import app.marketplace.MarketplaceRepository;
import app.device.ui.RegenDataLoader;
import app.device.ui.SetupCoroutine;
import app.shop.ui.PendingProductImage;
import app.shop.ui.ShopScreens;
import app.ui.compose2.ComposeHelpers;

import java.io.InputStream;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/* Coroutine body shared by three call sites; kind selects which one runs. */
public final class PhotoAttachmentLoader extends rf.i_2 implements yf.e_2 {
    /**
     * Set by the constructor used: 0 for the ServiceClient form, 1 for the MarketplaceRepository
     * form and 2 for the list form; in g and j any value other than 0 or 1 takes the list path.
     */
    public final int kind;
    /**
     * Kind 2 keeps the List of Uri to read here; kinds 0 and 1 keep their first MutableState here.
     */
    public final Object uris;
    public final Object imageUrls;
    /**
     * Kind 2 adds this list's size to the size of imageUrls when checking the cap of ten.
     */
    public final Object imagesToDelete;
    /**
     * Kind 2 keeps the output ArrayList here, kind 1 keeps the MarketplaceRepository and kind 0
     * keeps its last MutableState.
     */
    public final Object images;
    /**
     * Kind 2 keeps its Context here, kind 1 keeps its String and kind 0 keeps its ServiceClient.
     */
    public final Object context;
    /**
     * Not final because kind 2 receives its scope only after construction, when g assigns it from
     * its argument.
     */
    public Object scope;

    /**
     * List form: the Uris to read, two lists counted toward the cap, the ArrayList that receives
     * results, and the Context used to open each Uri.
     */
    public PhotoAttachmentLoader(List list, List list1, List list2, ArrayList list3, Context context, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.uris = list;
        this.imageUrls = list1;
        this.imagesToDelete = list2;
        this.images = list3;
        this.context = context;
    }

    /**
     * Both the repository and the String go into fields whose names do not match them, and j reads
     * them back from images and context.
     */
    public PhotoAttachmentLoader(CoroutineScope scope, MutableState state, MarketplaceRepository repository, String s, MutableState state1, MutableState state2, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.scope = scope;
        this.uris = state;
        this.images = repository;
        this.context = s;
        this.imageUrls = state1;
        this.imagesToDelete = state2;
    }

    public PhotoAttachmentLoader(CoroutineScope scope, MutableState state, ServiceClient client, MutableState state1, MutableState state2, MutableState state3, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.scope = scope;
        this.uris = state;
        this.context = client;
        this.imageUrls = state1;
        this.imagesToDelete = state2;
        this.images = state3;
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new PhotoAttachmentLoader((CoroutineScope) this.scope, (MutableState) this.uris, (ServiceClient) this.context, (MutableState) this.imageUrls, (MutableState) this.imagesToDelete, (MutableState) this.images, continuation);
            case 1:
                return new PhotoAttachmentLoader((CoroutineScope) this.scope, (MutableState) this.uris, (MarketplaceRepository) this.images, (String) this.context, (MutableState) this.imageUrls, (MutableState) this.imagesToDelete, continuation);
            default: {
                PhotoAttachmentLoader photoAttachmentLoader = new PhotoAttachmentLoader((List) this.uris, (List) this.imageUrls, (List) this.imagesToDelete, (ArrayList) this.images, (Context) this.context, continuation);
                photoAttachmentLoader.scope = obj;
                return photoAttachmentLoader;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj1;
        // Work runs on the copy returned by g, so this instance's fields are never reassigned
        // here, and Unit is returned whatever j returns.
        PhotoAttachmentLoader photoAttachmentLoader = (PhotoAttachmentLoader) g(coroutineScope, continuation);
        Unit unit = Unit.a;
        photoAttachmentLoader.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        Unit unit = Unit.a;
        switch (kind) {
            case 0: {
                lf.a_2.f(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                MutableState state = (MutableState) this.uris;
                ServiceClient client = (ServiceClient) this.context;
                MutableState state1 = (MutableState) this.imageUrls;
                MutableState state2 = (MutableState) this.imagesToDelete;
                MutableState state3 = (MutableState) this.images;
                // Forces initialization of DateUtils before launching
                ZoneId zone = DateUtils.zoneId;
                ig.z_2.q(coroutineScope, null, new SetupCoroutine(state, client, state1, state2, state3, null), 3);
                return unit;
            }
            case 1: {
                lf.a_2.f(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                MutableState state = (MutableState) this.uris;
                MarketplaceRepository repository = (MarketplaceRepository) this.images;
                String s = (String) this.context;
                MutableState state1 = (MutableState) this.imageUrls;
                MutableState state2 = (MutableState) this.imagesToDelete;
                // Forces initialization of ShopScreens before launching
                RoundedCornerShape style = ShopScreens.defaultStyle;
                ig.z_2.q(coroutineScope, null, new RegenDataLoader(state, repository, s, state1, state2, null), 3);
                return unit;
            }
            default: {
                ArrayList list = (ArrayList) this.images;
                lf.a_2.f(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                // Uris are read in list order, and each one that decodes and compresses adds
                // exactly one entry.
                for (Uri uri : (List<Uri>) this.uris) {
                    int size = ((List) this.imageUrls).size();
                    int total = ((List) this.imagesToDelete).size() + size;
                    // Example: with imageUrls of size 3 and imagesToDelete of size 2, a list
                    // holding 4 gives 9, so the next Uri is read; once the list holds 5 the sum is
                    // 10 and the remaining Uris are left unread.
                    if (list.size() + total >= 10) {
                        break;
                    }
                    Context context = (Context) this.context;
                    try {
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        Bitmap decodeStream;
                        // A null stream leaves no bitmap, so this Uri is skipped.
                        if (openInputStream == null) {
                            decodeStream = null;
                        } else {
                            try {
                                decodeStream = BitmapFactory.decodeStream(openInputStream);
                            } catch (Throwable th) {
                                // If decoding throws, the stream is closed together with that
                                // error and the error is rethrown to the outer catch.
                                AuthHelpers.closeFinally(openInputStream, th);
                                throw th;
                            }
                            openInputStream.close();
                        }
                        // BitmapFactory.decodeStream returns null when the data cannot be decoded
                        // as an image.
                        if (decodeStream == null) {
                            continue;
                        }
                        byte[] compressBitmapToJpeg = ComposeHelpers.compressBitmapToJpeg(decodeStream, 1600);
                        // An empty byte array is skipped instead of being stored as an image.
                        if (compressBitmapToJpeg.length == 0) {
                            continue;
                        }
                        list.add(new PendingProductImage(uri, compressBitmapToJpeg));
                    } catch (Throwable th2) {
                        lf.a_2.b(th2);
                    }
                }
                // The results exist only in the ArrayList passed to the list-form constructor,
                // which this body fills in place.
                return unit;
            }
        }
    }
}
