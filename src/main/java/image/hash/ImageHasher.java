/*
 * Computes a perceptual hash of a bitmap as a string of '0' and '1' characters. computeHash scales
 * the image to 14x14, makes it grey, runs a two-dimensional discrete cosine transform over all
 * 14x14 values, and compares part of the top-left 8x8 coefficient block against that block's mean.
 * It returns null when scaling throws a NullPointerException.
 */
package image.hash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ImageHasher {

    private final static int SMALL_SIZE = 14;
    private final static int LARGE_SIZE = 8;

    /**
     * DCT normalisation factors set by the instance initializer: 1/√2 at index 0 and 1.0 at every
     * other index.
     */
    public double[] mCoeff = new double[SMALL_SIZE];

    {
        for (int i = 1; i < SMALL_SIZE; i++) {
            mCoeff[i] = 1.0;
        }
        mCoeff[0] = 1 / Math.sqrt(2.0);
    }

    public String computeHash(Bitmap img) {
        Bitmap reducedImg = null;
        try {
            // A NullPointerException here leaves reducedImg null, so the method returns null.
            reducedImg = Bitmap.createScaledBitmap(img, SMALL_SIZE, SMALL_SIZE, true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        StringBuilder hash = new StringBuilder();

        if (reducedImg != null) {

            // Convert to greyscale
            Bitmap grey = Bitmap.createBitmap(reducedImg.getWidth(), reducedImg.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(grey);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 maps each colour to a luminance-weighted grey, so red, green and blue
            // become equal.
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            c.drawBitmap(reducedImg, 0, 0, paint);

            double[][] vals = new double[SMALL_SIZE][SMALL_SIZE];

            int pixel;
            for (int x = 0; x < grey.getWidth(); x++) {
                for (int y = 0; y < grey.getHeight(); y++) {
                    // The low byte is the blue channel, 0..255; because the image is grey, it
                    // gives the grey level.
                    pixel = grey.getPixel(x, y) & 0xFF;
                    vals[x][y] = pixel;
                }
            }

            System.currentTimeMillis();

            // Compute pDCT
            double[][] dctVals = new double[SMALL_SIZE][SMALL_SIZE];
            for (int i = 0; i < SMALL_SIZE; i++) {
                for (int j = 0; j < SMALL_SIZE; j++) {
                    double sum = 0.0f;

                    for (int x = 0; x < SMALL_SIZE; x++) {
                        for (int y = 0; y < SMALL_SIZE; y++) {
                            // DCT-II basis: cos((2y+1)·j·π/28) times cos((2x+1)·i·π/28), since
                            // 2·SMALL_SIZE is 28.
                            double a = Math.cos(((2 * y + 1) / (2.0 * SMALL_SIZE)) * j * Math.PI);
                            a *= Math.cos(((2 * x + 1) / (2.0 * SMALL_SIZE)) * i * Math.PI);
                            a *= vals[x][y];
                            sum += a;
                        }
                    }

                    // Scales by C(i)·C(j)/4; for example, dctVals[0][0] gets (1/√2)·(1/√2)/4 = 1/8
                    // of its sum.
                    sum *= ((mCoeff[i] * mCoeff[j]) / 4.0);
                    dctVals[i][j] = sum;
                }
            }

            // Sum the top-left 8x8 block of DCT values
            double total = 0.0;
            for (int x = 0; x < LARGE_SIZE; x++) {
                for (int y = 0; y < LARGE_SIZE; y++) {
                    total += dctVals[x][y];
                }
            }

            // Ignore the first DCT value
            total -= dctVals[0][0];

            // The mean covers the 63 coefficients of the 8x8 block other than [0][0].
            double avg = total / (float) ((LARGE_SIZE * LARGE_SIZE) - 1);

            for (int x = 0; x < LARGE_SIZE; x++) {
                for (int y = 0; y < LARGE_SIZE; y++) {
                    // All of row 0 and column 0 are skipped, so the hash holds 7×7 = 49
                    // characters.
                    if (x != 0 && y != 0) {
                        hash.append((dctVals[x][y] > avg) ? "1" : "0");
                    }
                }
            }
            return hash.toString();
        }
        return null;
    }
}
