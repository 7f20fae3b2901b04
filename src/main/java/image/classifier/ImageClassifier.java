package image.classifier;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.internal.SupportPreconditions;

import org.tensorflow.lite.support.image.ops.ResizeOp;

import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.tensorflow.lite.support.label.TensorLabel;

import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;

import org.tensorflow.lite.support.common.ops.CastOp;
import org.tensorflow.lite.support.common.ops.DequantizeOp;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.common.ops.QuantizeOp;

import org.tensorflow.lite.support.label.Category;

import org.tensorflow.lite.support.common.TensorProcessor;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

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
        SupportPreconditions.checkNotNull(context, "Context should not be null.");

        String modelPath = "model.tflite";
        // Stays null when the app has no model.tflite asset (this build ships none): only the interpreter
        // stand-in in stubs/org/tensorflow/lite takes that, and the labels are then the output indices.
        MappedByteBuffer mappedByteBuffer = null;

        // The asset is mapped from its start offset for its declared length, because an asset may
        // sit inside the package file rather than at offset zero of its own file.
        try (AssetFileDescriptor fileDescriptor = context.getAssets().openFd(modelPath);
             FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
            FileChannel fileChannel = inputStream.getChannel();
            long startOffset = fileDescriptor.getStartOffset();
            long declaredLength = fileDescriptor.getDeclaredLength();
            mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
        } catch (FileNotFoundException e) {
            Log.w("ImageClassifier", "No " + modelPath + " asset", e);
        }

        // Device (NNAPI / GPU delegate) and thread count are applied from the options by the support library.
        this.interpreter = Model.createModel(mappedByteBuffer, modelPath, options);

        ImageProcessor.Builder builder = new ImageProcessor.Builder();
        builder.add(new ResizeOp(224, 224, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR));
        // Mean 0 and stddev 255 scale pixels to 0..1; for example, 255 becomes 1.0.
        builder.add(new NormalizeOp(new float[]{0.0f}, new float[]{255.0f}));
        // A scale of 0.003921569 (1/255) maps 1.0 back to 255, so the UINT8 cast keeps the full
        // pixel range.
        builder.add(new QuantizeOp(0.0f, 0.003921569f));
        builder.add(new CastOp(DataType.UINT8));
        this.inputProcessor = builder.build();

        TensorProcessor.Builder builder2 = new TensorProcessor.Builder();
        // A scale of 0.00390625 (1/256) turns the UINT8 output 255 into a score of about 0.996.
        builder2.add(new DequantizeOp(0.0f, 0.00390625f));
        builder2.add(new NormalizeOp(new float[]{0.0f}, new float[]{1.0f}));
        this.outputProcessor = builder2.build();

        ArrayList<String> labelsList = new ArrayList<>();
        String labelFileName = "labels.txt";
        if (mappedByteBuffer == null) {
            for (int i = 0; i < this.interpreter.getOutputTensorShape(0)[1]; i++) {
                labelsList.add(String.valueOf(i));
            }
        } else {
        // Labels are read from a zip archive carried inside the same mapped model buffer.
        // Construction fails if labels.txt is absent from the archive.
        InputStream inputStream = new MetadataExtractor(mappedByteBuffer).getAssociatedFile(labelFileName);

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
        }
        this.labels = labelsList;
    }

    /**
     * Runs a single inference and returns the raw UINT8 output, which is only decoded when
     * getCategories is called.
     */
    public ClassificationResult classify(TensorImage inputImage) {
        // Reading the size fails early when no image has been loaded.
        inputImage.getHeight();
        inputImage.getWidth();
        inputImage = this.inputProcessor.process(inputImage);

        // The output buffer is sized from output tensor 0 before the run, so this also fails once
        // the interpreter has been closed.
        ClassificationResult output = new ClassificationResult(this.interpreter);
        Object[] inputs = new Object[]{inputImage.getBuffer()};
        HashMap<Integer, Object> outputs = new HashMap<>();
        // The model's only output is written straight into this buffer by index 0.
        outputs.put(0, output.outputBuffer.getBuffer());
        this.interpreter.run(inputs, outputs);

        return output;
    }

    /**
     * Holds one inference output, whose size is fixed by the model's output tensor shape.
     */
    public class ClassificationResult {
        public TensorBuffer outputBuffer;

        public ClassificationResult(Model interpreter) {
            this.outputBuffer = TensorBuffer.createFixedSize(interpreter.getOutputTensorShape(0), DataType.UINT8);
        }

        public List<Category> getCategories() {
            TensorLabel categoryLabels = new TensorLabel(ImageClassifier.this.labels,
                    ImageClassifier.this.outputProcessor.process(this.outputBuffer));

            // Scores can only be paired with labels when the labels cover the last axis, one label per score.
            return categoryLabels.getCategoryList();
        }
    }

    /** Releases the model and its interpreter; classify can't be called afterwards. */
    public void close() {
        this.interpreter.close();
    }
}
