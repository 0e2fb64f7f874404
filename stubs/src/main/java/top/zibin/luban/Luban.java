/*
 * Stand-in for the Luban image compression library (top.zibin.luban), which no registry serves.
 * Written from the app's callers: Luban.with(ctx).load(path).ignoreBy(kb).putGear(g).filter(p)
 * .setCompressListener(l).launch() decodes the image downsampled (longest side at most 1280 px),
 * writes it as a JPEG into the cache dir on a worker thread, and reports the new file on the main
 * thread. Files under ignoreBy KB, or refused by the filter, are handed back as they are.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {

    public static final int THIRD_GEAR = 3;

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int leastCompressSize = 100;
        private int gear = THIRD_GEAR;
        private CompressionPredicate compressionPredicate;
        private OnCompressListener compressListener;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /**
         * Files smaller than this many KB are not compressed.
         */
        public Builder ignoreBy(int size) {
            this.leastCompressSize = size;
            return this;
        }

        /**
         * Stored only: this stand-in has one compression level.
         */
        public Builder putGear(int gear) {
            this.gear = gear;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            this.compressionPredicate = compressionPredicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        public void launch() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (compressListener != null) {
                        compressListener.onStart();
                    }
                }
            });
            // Each launch() starts its own thread, whereas the real Luban queues the work on an
            // AsyncTask executor.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (compressListener != null) {
                                    compressListener.onSuccess(result);
                                }
                            }
                        });
                    } catch (final Throwable e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (compressListener != null) {
                                    compressListener.onError(e);
                                }
                            }
                        });
                    }
                }
            }, "luban").start();
        }

        private File compress() throws IOException {
            if (path == null) {
                throw new IOException("no image path");
            }
            File source = new File(path);
            if (compressionPredicate != null && !compressionPredicate.apply(path)) {
                return source;
            }
            if (!source.isFile()) {
                throw new IOException("image not found: " + path);
            }
            if (source.length() <= (long) leastCompressSize * 1024) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            // Doubles the sample size until the longest side is at most 1280 px, e.g. 4000 px
            // gives 4 (4000 / 4 = 1000); the real Luban picks its sample size by other thresholds,
            // so output sizes differ.
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            // No EXIF orientation is applied, unlike the real Luban, which turns rotated JPEGs
            // upright before saving.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + path);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            FileOutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }
    }
}
