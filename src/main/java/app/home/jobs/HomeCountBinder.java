/*
 * Shows number in the text view as formatted by getSizeWithAtLeast2Digits, and returns the size of
 * list, independent of number.
 */
package app.home.jobs;

import android.widget.TextView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.MyExtFunctionsKt;

import java.util.List;

public final class HomeCountBinder {

    public static int bindCount(int number, TextView textView, List<?> list) {
        textView.setText(MyExtFunctionsKt.getSizeWithAtLeast2Digits(number));
        return list.size();
    }
}
