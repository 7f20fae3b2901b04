// Stand-in for the TensorFlow Lite runtime (org.tensorflow:tensorflow-lite: InterpreterFactoryImpl, the
// interpreter and its NativeInterpreterWrapper), whose native library is built for Android ABIs only and
// can't load on the host JVM. The public API (tensorflow-lite-api's InterpreterApi.create, which the support
// library's Model.createModel calls) finds the application's runtime by this class name.
//
// The stand-in interpreter needs no model file (the model buffer may be null: this build ships no
// model.tflite asset). It stands for the app's image classifier: one UINT8 RGB image [1, 224, 224, 3] in,
// three UINT8 scores [1, 3] out, in the order of the app's columns (blur, clear, note). The scores are a plain
// computation on the input pixels, not a trained model:
//   sharpness = mean absolute luma step between neighbouring pixels / 12, at most 1
//   paper     = share of bright (luma > 170), colourless (max - min channel < 40) pixels
//   blur = 1 - sharpness, clear = sharpness * (1 - paper), note = sharpness * paper (they add up to 1)
package org.tensorflow.lite;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import org.tensorflow.lite.nnapi.NnApiDelegate;

public class InterpreterFactoryImpl implements InterpreterFactoryApi {
    /**
     * Both create methods ignore the model and the options and return the same fixed interpreter,
     * where the real runtime builds one from the model and fails on an unreadable one.
     */
    @Override
    public InterpreterApi create(File modelFile, InterpreterApi.Options options) {
        return new StandInInterpreter();
    }

    @Override
    public InterpreterApi create(ByteBuffer byteModel, InterpreterApi.Options options) {
        return new StandInInterpreter();
    }

    /**
     * These are fixed strings, not the runtime's actual version and schema.
     */
    @Override
    public String runtimeVersion() {
        return "host stand-in";
    }

    @Override
    public String schemaVersion() {
        return "3";
    }

    /**
     * Always throws, unlike the runtime, which builds an NNAPI delegate on Android.
     */
    @Override
    public NnApiDelegate.PrivateInterface createNnApiDelegateImpl(NnApiDelegate.Options options) {
        throw new UnsupportedOperationException("No NNAPI on the host");
    }

    private static final class StandInTensor implements Tensor {
        private final String name;
        private final int index;
        private final int[] shape;

        StandInTensor(String name, int index, int[] shape) {
            this.name = name;
            this.index = index;
            this.shape = shape;
        }

        @Override public DataType dataType() { return DataType.UINT8; }
        @Override public int numDimensions() { return shape.length; }
        @Override public int numBytes() { return numElements(); }
        @Override public int numElements() {
            int n = 1;
            for (int d : shape) n *= d;
            return n;
        }
        @Override public int[] shape() { return shape.clone(); }
        @Override public int[] shapeSignature() { return shape.clone(); }
        @Override public int index() { return index; }
        @Override public String name() { return name; }
        @Override public QuantizationParams quantizationParams() { return new QuantizationParams(0f, 0); }
        /**
         * Always throws, where a real tensor returns a view of its data.
         */
        @Override public ByteBuffer asReadOnlyBuffer() {
            throw new UnsupportedOperationException("The stand-in keeps no tensor data");
        }
    }

    private static final class StandInInterpreter implements InterpreterApi {
        private final StandInTensor input = new StandInTensor("image", 0, new int[]{1, 224, 224, 3});
        private final StandInTensor output = new StandInTensor("scores", 1, new int[]{1, 3});
        private boolean closed;

        @Override
        public void run(Object input, Object output) {
            runForMultipleInputsOutputs(new Object[]{input}, Collections.singletonMap(0, output));
        }

        /**
         * Only inputs[0] and output 0 are read, and both must be ByteBuffers; the real interpreter
         * also takes arrays and checks sizes against the tensors.
         */
        @Override
        public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
            if (closed) throw new IllegalStateException("The Interpreter has already been closed.");
            ByteBuffer pixels = ((ByteBuffer) inputs[0]).duplicate();
            pixels.rewind();
            int height = input.shape[1];
            int width = input.shape[2];
            int[] luma = new int[width * height];
            int paperPixels = 0;
            for (int i = 0; i < luma.length; i++) {
                int r = pixels.get() & 0xff;
                int g = pixels.get() & 0xff;
                int b = pixels.get() & 0xff;
                luma[i] = (77 * r + 150 * g + 29 * b) >> 8;
                if (luma[i] > 170 && Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) < 40) paperPixels++;
            }
            long steps = 0;
            int stepCount = 0;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int i = y * width + x;
                    if (x + 1 < width) { steps += Math.abs(luma[i] - luma[i + 1]); stepCount++; }
                    if (y + 1 < height) { steps += Math.abs(luma[i] - luma[i + width]); stepCount++; }
                }
            }
            float sharpness = Math.min(1f, (float) steps / stepCount / 12f);
            float paper = (float) paperPixels / luma.length;
            float[] scores = {1f - sharpness, sharpness * (1f - paper), sharpness * paper};
            ByteBuffer out = (ByteBuffer) outputs.get(0);
            for (int k = 0; k < scores.length; k++) {
                out.put(k, (byte) Math.max(0, Math.min(255, Math.round(scores[k] * 255f))));
            }
        }

        @Override public void allocateTensors() {}

        /**
         * Always throws, where the real interpreter resizes the input tensor.
         */
        @Override public void resizeInput(int index, int[] dims) {
            throw new UnsupportedOperationException("The stand-in's input size is fixed");
        }

        @Override public void resizeInput(int index, int[] dims, boolean strict) { resizeInput(index, dims); }

        @Override public int getInputTensorCount() { return 1; }

        @Override public int getInputIndex(String opName) {
            if (opName.equals(input.name)) return 0;
            throw new IllegalArgumentException("No input named " + opName);
        }

        @Override public Tensor getInputTensor(int inputIndex) {
            if (closed) throw new IllegalStateException("The Interpreter has already been closed.");
            if (inputIndex != 0) throw new IllegalArgumentException("No input " + inputIndex);
            return input;
        }

        @Override public int getOutputTensorCount() { return 1; }

        @Override public int getOutputIndex(String opName) {
            if (opName.equals(output.name)) return 0;
            throw new IllegalArgumentException("No output named " + opName);
        }

        @Override public Tensor getOutputTensor(int outputIndex) {
            if (closed) throw new IllegalStateException("The Interpreter has already been closed.");
            if (outputIndex != 0) throw new IllegalArgumentException("No output " + outputIndex);
            return output;
        }

        /**
         * Always null; the real interpreter reports the last run's time once one has run.
         */
        @Override public Long getLastNativeInferenceDurationNanoseconds() { return null; }

        @Override public void close() { closed = true; }
    }
}
