package image.classifier;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import androidx.navigation.n_2;

import checks.Checks;
import checks.Preconditions;

import enums.EnumOrdinals;

import imageops.ResizeOp;
import imageops.TensorOperatorWrapper;

import imaging.ImageProcessor;
import imaging.TensorImage;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import label.TensorLabel;

import model.GpuDelegateProxy;
import model.Model;

import ops.CastOp;
import ops.DequantizeOp;
import ops.NormalizeOp;
import ops.QuantizeOp;

import org.tensorflow.lite.NativeInterpreterWrapper;
import org.tensorflow.lite.support.label.Category;

import processing.TensorProcessor;

import tensor.TensorBuffer;

import zip.BoundedInputStream;
import zip.ZipArchive;

/**
 * Wraps a bundled model.tflite and labels.txt, fixing the 224x224 UINT8 input pipeline and the
 * dequantizing output pipeline at construction.
 */
public final class ImageClassifier {
    public final List<String> labels;
    public final Model interpreter;
    public final ImageProcessor inputProcessor;
    public final TensorProcessor outputProcessor;

    public ImageClassifier(Context context, Model.Options options)
            throws IOException {
        Preconditions.checkNotNull(context, "Context should not be null.");

        String modelPath = "model.tflite";
        MappedByteBuffer mappedByteBuffer;

        // The asset is mapped from its start offset for its declared length, because an asset may
        // sit inside the package file rather than at offset zero of its own file.
        try (AssetFileDescriptor fileDescriptor = context.getAssets().openFd(modelPath);
             FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
            FileChannel fileChannel = inputStream.getChannel();
            long startOffset = fileDescriptor.getStartOffset();
            long declaredLength = fileDescriptor.getDeclaredLength();
            mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
        }

        org.tensorflow.lite.b_2.a_2 interpreterOptions = new org.tensorflow.lite.b_2.a_2();
        GpuDelegateProxy gpuDelegateProxy = null;

        // Ordinal 1 sets interpreterOptions.b instead of adding a delegate; ordinal 2 requires the
        // GPU delegate; any other ordinal adds nothing.
        int device = EnumOrdinals.ordinal(options.device);
        if (device != 1) {
            if (device == 2) {
                // The GPU delegate is loaded by reflection so the GPU library stays optional.
                try {
                    Object delegate = Class.forName("org.tensorflow.lite.gpu.GpuDelegate")
                            .getDeclaredConstructor().newInstance();
                    gpuDelegateProxy = new GpuDelegateProxy(delegate);
                } catch (ReflectiveOperationException e) {
                    Log.e("GpuDelegateProxy", "Failed to create the GpuDelegate dynamically.", e);
                }
                boolean supported = (gpuDelegateProxy != null);
                // A failed reflective load leaves the proxy null, so this throws rather than
                // adding a null delegate to the options.
                Preconditions.checkArgument(supported, "Cannot inference with GPU. Did you add \"tensorflow-lite-gpu\" as dependency?");
                interpreterOptions.c.add(gpuDelegateProxy);
            }
        } else {
            interpreterOptions.b = true;
        }

        // Thread count is copied straight from the options without any range check.
        interpreterOptions.a = options.numThreads;
        org.tensorflow.lite.b_2 nativeInterpreter = new org.tensorflow.lite.b_2(mappedByteBuffer, interpreterOptions);
        this.interpreter = new Model(modelPath, mappedByteBuffer, nativeInterpreter, gpuDelegateProxy);

        // Labels are read from a zip archive carried inside the same mapped model buffer.
        n_2 metadataExtractor = new n_2(mappedByteBuffer, 28);

        ImageProcessor.Builder builder = new ImageProcessor.Builder();
        builder.add(new ResizeOp(224, 224, 2));
        // Mean 0 and stddev 255 scale pixels to 0..1; for example, 255 becomes 1.0.
        builder.add(new TensorOperatorWrapper(new NormalizeOp(new float[]{0.0f}, new float[]{255.0f})));
        // A scale of 0.003921569 (1/255) maps 1.0 back to 255, so the UINT8 cast keeps the full
        // pixel range.
        builder.add(new TensorOperatorWrapper(new QuantizeOp(0.0f, 0.003921569f)));
        builder.add(new TensorOperatorWrapper(new CastOp(org.tensorflow.lite.a_2.UINT8)));
        this.inputProcessor = new ImageProcessor(builder, null);

        TensorProcessor.Builder builder2 = new TensorProcessor.Builder();
        // A scale of 0.00390625 (1/256) turns the UINT8 output 255 into a score of about 0.996.
        builder2.add(new DequantizeOp(0.0f, 0.00390625f));
        builder2.add(new NormalizeOp(new float[]{0.0f}, new float[]{1.0f}));
        this.outputProcessor = new TensorProcessor(builder2, null);

        ArrayList<String> labelsList = new ArrayList<>();
        String labelFileName = "labels.txt";
        metadataExtractor.h();
        ZipArchive descriptionExtractor = (ZipArchive) metadataExtractor.d;

        // Construction fails if labels.txt is absent from the archive.
        Checks.checkArgument(descriptionExtractor.entries.containsKey(labelFileName),
                String.format("The file, %s, does not exist in the zip file.", labelFileName));

        // When there are duplicate entries with this name, only the first one is read.
        ZipArchive.Entry entry = descriptionExtractor.entries.get(labelFileName).get(0);
        InputStream inputStream = new BoundedInputStream(descriptionExtractor.channel, entry.offset, entry.size);

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.defaultCharset()))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Blank or whitespace-only lines are skipped, but kept lines are not trimmed, so
                // label order must match the output order without gaps.
                if (line.trim().length() > 0) {
                    labelsList.add(line);
                }
            }
        }
        this.labels = labelsList;
    }

    /**
     * Runs a single inference and returns the raw UINT8 output, which is only decoded when
     * getCategories is called.
     */
    public ClassificationResult classify(TensorImage inputImage) {
        // Reading the size fails early when no image has been loaded.
        if (inputImage.container == null) {
            throw new IllegalStateException("No image has been loaded yet.");
        }
        inputImage.container.getHeight();
        if (inputImage.container == null) {
            throw new IllegalStateException("No image has been loaded yet.");
        }
        inputImage.container.getWidth();
        inputImage = this.inputProcessor.process(inputImage);

        // The output buffer is sized from output tensor 0 before the run, so this also fails once
        // the interpreter has been closed.
        ClassificationResult output = new ClassificationResult(this.interpreter);
        if (inputImage.container == null) {
            throw new IllegalStateException("No image has been loaded yet.");
        }
        Object[] inputs = new Object[]{inputImage.container.getTensorBuffer(inputImage.dataType).buffer};
        HashMap<Integer, Object> outputs = new HashMap<>();
        // The model's only output is written straight into this buffer by index 0.
        outputs.put(0, output.outputBuffer.buffer);
        NativeInterpreterWrapper wrapper = this.interpreter.interpreter.a;
        if (wrapper == null) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        wrapper.e(inputs, outputs);

        return output;
    }

    /**
     * Holds one inference output, whose size is fixed by the model's output tensor shape.
     */
    public class ClassificationResult {
        public TensorBuffer outputBuffer;

        public ClassificationResult(Model interpreter) {
            NativeInterpreterWrapper wrapper = interpreter.interpreter.a;
            if (wrapper == null) {
                throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
            }
            this.outputBuffer = TensorBuffer.createFixedSize(wrapper.c(0).c, org.tensorflow.lite.a_2.UINT8);
        }

        public List<Category> getCategories() {
            TensorLabel categoryLabels = new TensorLabel(ImageClassifier.this.labels,
                    ImageClassifier.this.outputProcessor.process(this.outputBuffer));

            // Scores can only be paired with labels when the labels cover the last axis.
            int axis = TensorLabel.findLabeledAxis(categoryLabels.tensorBuffer);
            boolean validAxis = (axis == categoryLabels.shape.length - 1);
            if (!validAxis) {
                throw new IllegalStateException(
                        "get a Category list is only valid when the only labeled axis is the last one.");
            }

            List<String> labels2 = categoryLabels.axisLabels.get(axis);
            float[] scores = categoryLabels.tensorBuffer.getFloatArray();

            // The number of non-blank label lines must equal the number of scores.
            boolean sizeMatch = (labels2.size() == scores.length);
            if (!sizeMatch) {
                throw new IllegalStateException();
            }

            ArrayList<Category> categories = new ArrayList<>();
            int i = 0;
            for (String label : labels2) {
                float score = scores[i];
                categories.add(new Category(label, score));
                i++;
            }
            return categories;
        }
    }
}
