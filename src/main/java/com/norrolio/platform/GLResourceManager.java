/*
 * Caches GL textures by image id, with a reference count and last-use time per entry, and releases
 * unreferenced entries oldest first. getImage and the preload methods all go through the private
 * preloadImage, which loads a PNG through the subclass's loadFromLocation, binds it, registers it
 * with the texture manager and stores a descriptor. releaseImage only lowers the count. Textures
 * are disposed only in releaseUnusedImages, under memory pressure or a purge, and in
 * purgeAllImages, which drops every entry whatever its count.
 */
package com.norrolio.platform;

import com.norrolio.render.Image;
import com.norrolio.render.gl.GLAnimationDescriptor;
import com.norrolio.render.gl.GLRender;
import com.norrolio.render.gl.GLTexture;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntImageDescriptorMap;
import com.norrolio.runtime.IntIterator;
import com.norrolio.support.Deleter;
import com.norrolio.support.Deleters;
import com.norrolio.support.MemorySupport;

import java.io.IOException;

import platforms.base.ResourceManager;

public abstract class GLResourceManager extends ResourceManager {

    /**
     * Handed to the table's clear call in purgeAllImages to dispose of the descriptors being
     * removed.
     */
    private static final Deleter<ImageDescriptor> sImageDescDeleter = new Deleters.DeleteDeleter<ImageDescriptor>();

    /**
     * Keyed by image id; releaseUnusedImages treats negative ids as preview images.
     */
    protected IntImageDescriptorMap myImagesTable = new IntImageDescriptorMap(MemorySupport.IntMemory);

    public GLResourceManager() {
        super();
    }

   
    @Override
    public Image getImage(short imageId, String subFolder, boolean requireNeedsRotation) {
        // A hit only raises the count; a miss loads the image with policy 0, so bind gets true,
        // and with a count of 1.
        ImageDescriptor descriptor = myImagesTable.get(imageId);

        if (descriptor != null && descriptor.Texture != null) {
            descriptor.ReferenceCount++;
        } else {
            try {
                preloadImage(imageId, subFolder, 0, true);
            } catch (IOException ex) {
                throw new RuntimeException("getImage failed!", ex);
            }
            descriptor = myImagesTable.get(imageId);

            if (descriptor == null || descriptor.Texture == null) {
                throw new IllegalArgumentException("ERROR: ResourceManager " + ResourceManager.Strings[370] + " " + imageId);
            }
        }

        descriptor.LastUsageTime = System.currentTimeMillis();
        return descriptor.Texture;
    }

    /**
     * A failure on one id is rethrown unchecked and stops the loop, so later ids in the array are
     * not loaded.
     */
    @Override
    public void preloadImage(short[] imagesId, int oomPolicy, boolean increaseRefCount) throws IOException {

        for (int i = 0; i < imagesId.length; i++) {
            short imageId = imagesId[i];
            try {
                preloadImage(imageId, oomPolicy, increaseRefCount);
            } catch (IOException ex) {
                throw new RuntimeException("preloadImage failed!", ex);
            }
        }
    }

    @Override
    public void preloadImage(short imageId, int oomPolicy, boolean increaseRefCount) throws IOException {
        preloadImage(imageId, IMAGES_SUBFOLDER, oomPolicy, increaseRefCount);
    }

    /**
     * A new entry starts with count 1 or 0 as the flag says; an existing one only gets its use
     * time refreshed and, if asked, its count raised.
     */
    private void preloadImage(short imageId, String subFolder, int oomPolicy, boolean increaseRefCount) throws IOException {
        ImageDescriptor descriptor = myImagesTable.get(imageId);
        if (descriptor == null) {
            GLTexture geTexture = null;
            // For example subFolder "fonts" and id 12 give "/fonts/12.png".
            String loc = "/" + subFolder + "/" + imageId + ".png";
            // The result is used without a null check, so loadFromLocation must return a texture
            // or throw.
            geTexture = loadFromLocation(loc);
            geTexture.bind(oomPolicy == 0); // discardOOM

            // register image in GLTextures list
            GLRender.getFactory().getTextureManager().registerTexture(geTexture);

            if (increaseRefCount == true) {
                myImagesTable.put(imageId, new ImageDescriptor(geTexture, 1));
            } else {
                myImagesTable.put(imageId, new ImageDescriptor(geTexture, 0));
            }
        } else {
            // PreFetch
            descriptor.LastUsageTime = System.currentTimeMillis();
            if (increaseRefCount == true) {
                descriptor.ReferenceCount++;
            }
        }
    }


    @Override
    public void releaseUnusedImages(boolean purgeAll, int nativeHeapPadding) {

        int imagesReleased = 0;
        // Adds 5 percent to the padding in integer math, so 1000 becomes 1050.
        nativeHeapPadding = nativeHeapPadding * 21 / 20;

        // Each pass frees one image; the loop ends when the pressure test fails or, under
        // purgeAll, when no candidate is left.
        while (purgeAll || (myAllocatedPixels >= myPixelSoftLimit && getNativeHeapFreeSize() < nativeHeapPadding)) {

            int keyToDelete = -1;
            ImageDescriptor bestImageDescriptor = null;
            int candidates = 0;
            // find best candidate to release
            IntIterator keys = myImagesTable.keys();
            while (keys.hasNext()) {
                int nextImageId = keys.next();
                ImageDescriptor descr = myImagesTable.get(nextImageId);

                // only images that are no longer referenced are candidates
                // * skip preview images (negative ids) - allow 1+ sec of life
                if ((descr.ReferenceCount <= 0) && (!(nextImageId < 0) || (System.currentTimeMillis() - descr.LastUsageTime >= 1000))) {
                    candidates++;
                    if (bestImageDescriptor == null) {
                        bestImageDescriptor = descr;
                        keyToDelete = nextImageId;
                    } else {
                        // if this image descriptor is older than the one already found - take it
                        if (descr.LastUsageTime < bestImageDescriptor.LastUsageTime) {
                            bestImageDescriptor = descr;
                            keyToDelete = nextImageId;
                        }
                    }
                    if (purgeAll && bestImageDescriptor != null) {
                        // when purging, release the first candidate found
                        break;
                    }
                }
            }

            // No candidate means nothing can be freed, so the method returns even if memory is
            // still short.
            if (bestImageDescriptor == null) {
                return;
            } else {
                // The entry leaves the table before its texture is disposed, so no later lookup
                // can return a disposed texture.
                myImagesTable.remove(keyToDelete);
            }

            bestImageDescriptor.Texture.dispose();

            MemorySupport.release(bestImageDescriptor.Texture);
            bestImageDescriptor.Texture = null;
            MemorySupport.release(bestImageDescriptor);

            imagesReleased++;
        }
    }

    @Override
    public void releaseImage(short imageId) {
        // The count can drop below zero; the texture stays loaded until releaseUnusedImages picks
        // it.
        ImageDescriptor descriptor = myImagesTable.get(imageId);
        if (descriptor != null) {
            descriptor.ReferenceCount--;
        }
    }

    /**
     * Release all currently loaded images.
     */
    @Override
    public void purgeAllImages() {
        // Disposes every texture whatever its count, so callers still holding an image from
        // getImage keep a disposed texture.
        GenericIterator<ImageDescriptor> e = myImagesTable.values();

        while (e.hasNext()) {
            ImageDescriptor descr = e.next();
            descr.Texture.dispose();
            MemorySupport.release(descr.Texture);
            descr.Texture = null;
        }

        myImagesTable.clear(sImageDescDeleter);
    }

    @Override
    public void preloadFont(short fontId) {
        try {
            short imageId = GLRender.getFactory().getGLDescriptors().getLogicalFontDescriptor(fontId).ImageId;
            // Font images come from the fonts folder with policy 1, so bind gets false, and are
            // not counted.
            preloadImage(imageId, "fonts", 1, false);
        } catch (IOException ex) {
            throw new RuntimeException("preloadFont failed!", ex);
        } catch (Throwable th) {
            // Any other failure is passed to MemorySupport.release and swallowed, so one bad font
            // does not stop preloadFonts.
            MemorySupport.release(th);
        }
    }

    @Override
    public void preloadFonts(short[] fontIds) {
        for (short fontId : fontIds) {
            preloadFont(fontId);
        }
    }

    @Override
    protected void preloadAnimation(int iAnimationId) {

        GLAnimationDescriptor descr = GLRender.getFactory().getGLDescriptors().getGLAnimationDescriptor(iAnimationId);

        // if no animation descriptor is found this is a HARD FAIL
        if (descr == null) {
            throw new RuntimeException(iAnimationId + " is not a valid concrete animation identifier!");
        }

        if (descr.getNormalSubSprites() != null) {
            for (int i = 0; i < descr.getNormalSubSprites().length; i++) {
                try {
                    // Each sub-sprite is loaded from the default folder uncounted; a non-IO
                    // failure on one is swallowed and the loop moves on.
                    preloadImage(descr.getNormalSubSprites()[i].ImageId, 1, false);
                } catch (IOException ex) {
                    throw new RuntimeException("preloadAnimation failed!", ex);
                } catch (Throwable th) {
                    MemorySupport.release(th);
                }
            }
        }
    }

    /**
     * Receives a path built by preloadImage, such as "/fonts/12.png".
     */
    protected abstract GLTexture loadFromLocation(String path) throws IOException;

    /**
     * Compared with the padded value in releaseUnusedImages to decide whether to keep freeing
     * images.
     */
    @Override
    protected abstract long getNativeHeapFreeSize() ;

}
