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

/* Coroutine body shared by three call sites; kind selects which one runs. */
public final class PhotoAttachmentLoader extends rf.i_2 implements yf.e_2 {
    /**
     * Selects which body runs: 0 launches SetupCoroutine, 1 launches RegenDataLoader, 2 decodes
     * the given photos. The constructors, g and j must agree on this mapping.
     */
    public final int kind;
    /**
     * These fields are shared across kinds, so their names fit only kind 2. Kind 0 keeps the
     * ServiceClient in context. Kind 1 keeps the repository in images and the String in context.
     */
    public final Object uris;
    public final Object imageUrls;
    public final Object imagesToDelete;
    public final Object images;
    public final Object context;
    /**
     * Not final because for kind 2 it is set by g after construction, to the scope passed in.
     * Kinds 0 and 1 receive it through the constructor.
     */
    public Object scope;

    public PhotoAttachmentLoader(List list, List list1, List list2, ArrayList list3, Context context, pf.d_2 continuation) {
        super(2, continuation);
        this.kind = 2;
        this.uris = list;
        this.imageUrls = list1;
        this.imagesToDelete = list2;
        this.images = list3;
        this.context = context;
    }

    public PhotoAttachmentLoader(ng.e_2 scope, x0.w0_2 state, MarketplaceRepository repository, String s, x0.w0_2 state1, x0.w0_2 state2, pf.d_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.scope = scope;
        this.uris = state;
        this.images = repository;
        this.context = s;
        this.imageUrls = state1;
        this.imagesToDelete = state2;
    }

    public PhotoAttachmentLoader(ng.e_2 scope, x0.w0_2 state, ServiceClient client, x0.w0_2 state1, x0.w0_2 state2, x0.w0_2 state3, pf.d_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.scope = scope;
        this.uris = state;
        this.context = client;
        this.imageUrls = state1;
        this.imagesToDelete = state2;
        this.images = state3;
    }

    /**
     * Copies the captured values with the new continuation. Only kind 2 adopts obj as its scope;
     * the other kinds keep the scope they were built with.
     */
    @Override
    public final pf.d_2 g(Object obj, pf.d_2 continuation) {
        switch (kind) {
            case 0:
                return new PhotoAttachmentLoader((ng.e_2) this.scope, (x0.w0_2) this.uris, (ServiceClient) this.context, (x0.w0_2) this.imageUrls, (x0.w0_2) this.imagesToDelete, (x0.w0_2) this.images, continuation);
            case 1:
                return new PhotoAttachmentLoader((ng.e_2) this.scope, (x0.w0_2) this.uris, (MarketplaceRepository) this.images, (String) this.context, (x0.w0_2) this.imageUrls, (x0.w0_2) this.imagesToDelete, continuation);
            default: {
                PhotoAttachmentLoader photoAttachmentLoader = new PhotoAttachmentLoader((List) this.uris, (List) this.imageUrls, (List) this.imagesToDelete, (ArrayList) this.images, (Context) this.context, continuation);
                photoAttachmentLoader.scope = obj;
                return photoAttachmentLoader;
            }
        }
    }

    /**
     * Always runs a fresh copy made by g, discards what j returns and hands back unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj1) {
        ig.w_2 coroutineScope = (ig.w_2) obj;
        pf.d_2 continuation = (pf.d_2) obj1;
        PhotoAttachmentLoader photoAttachmentLoader = (PhotoAttachmentLoader) g(coroutineScope, continuation);
        lf.g0_2 unit = lf.g0_2.a;
        photoAttachmentLoader.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        lf.g0_2 unit = lf.g0_2.a;
        switch (kind) {
            case 0: {
                lf.a_2.f(obj);
                ng.e_2 coroutineScope = (ng.e_2) this.scope;
                x0.w0_2 state = (x0.w0_2) this.uris;
                ServiceClient client = (ServiceClient) this.context;
                x0.w0_2 state1 = (x0.w0_2) this.imageUrls;
                x0.w0_2 state2 = (x0.w0_2) this.imagesToDelete;
                x0.w0_2 state3 = (x0.w0_2) this.images;
                // Forces initialization of DateUtils before launching
                ZoneId zone = DateUtils.zoneId;
                ig.z_2.q(coroutineScope, null, new SetupCoroutine(state, client, state1, state2, state3, null), 3);
                return unit;
            }
            case 1: {
                lf.a_2.f(obj);
                ng.e_2 coroutineScope = (ng.e_2) this.scope;
                x0.w0_2 state = (x0.w0_2) this.uris;
                MarketplaceRepository repository = (MarketplaceRepository) this.images;
                String s = (String) this.context;
                x0.w0_2 state1 = (x0.w0_2) this.imageUrls;
                x0.w0_2 state2 = (x0.w0_2) this.imagesToDelete;
                // Forces initialization of ShopScreens before launching
                i0.d_2 style = ShopScreens.defaultStyle;
                ig.z_2.q(coroutineScope, null, new RegenDataLoader(state, repository, s, state1, state2, null), 3);
                return unit;
            }
            default: {
                // Output list; each photo that decodes and compresses is appended in uri order.
                ArrayList list = (ArrayList) this.images;
                lf.a_2.f(obj);
                ig.w_2 coroutineScope = (ig.w_2) this.scope;
                for (Uri uri : (List<Uri>) this.uris) {
                    // Sizes are read again on every pass, so images added in this loop count
                    // toward the cap at once.
                    int size = ((List) this.imageUrls).size();
                    int total = ((List) this.imagesToDelete).size() + size;
                    // Existing URLs, pending deletions and new images together stop at 10.
                    // Example: 3 URLs, 2 deletions and 4 new images make 9, so one more is added
                    // and the next pass breaks at 10.
                    if (list.size() + total >= 10) {
                        break;
                    }
                    Context context = (Context) this.context;
                    try {
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        Bitmap decodeStream;
                        // A resolver with no stream for this uri yields no bitmap, and the uri is
                        // skipped below.
                        if (openInputStream == null) {
                            decodeStream = null;
                        } else {
                            // The stream is closed on both paths: closeFinally before the rethrow,
                            // close after a normal decode.
                            try {
                                decodeStream = BitmapFactory.decodeStream(openInputStream);
                            } catch (Throwable th) {
                                AuthHelpers.closeFinally(openInputStream, th);
                                throw th;
                            }
                            openInputStream.close();
                        }
                        // decodeStream returns null for data it cannot decode; such a uri adds
                        // nothing.
                        if (decodeStream == null) {
                            continue;
                        }
                        byte[] compressBitmapToJpeg = ComposeHelpers.compressBitmapToJpeg(decodeStream, 1600);
                        // An empty result is skipped, so the list never receives an image with no
                        // bytes.
                        if (compressBitmapToJpeg.length == 0) {
                            continue;
                        }
                        list.add(new PendingProductImage(uri, compressBitmapToJpeg));
                    } catch (Throwable th2) {
                        lf.a_2.b(th2);
                    }
                }
                return unit;
            }
        }
    }
}
