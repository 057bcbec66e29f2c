package app.question.holder;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callaria.superclass.common.question.widget.QuestionOptionItemView;
import com.callaria.superclass.homework.R;
import com.callaria.superclass.homework.listenvoicecorner.widget.QuestionAnswerAnalysisView;
import com.callaria.superclass.homework.listenvoicecorner.widget.QuestionStemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionHoldersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rowHoldersBindTheirViewsByHomeworkIds() {
        FrameLayout optionRow = new FrameLayout(context);
        QuestionOptionItemView option = add(optionRow, new QuestionOptionItemView(context), R.id.question_option_item_view);
        QuestionAnswerAnalysisView analysis = add(optionRow, new QuestionAnswerAnalysisView(context), R.id.question_answer_analysis_view);
        FrameLayout stemRow = new FrameLayout(context);
        QuestionStemView stem = add(stemRow, new QuestionStemView(context), R.id.question_stem_view);
        TextView flag = add(stemRow, new TextView(context), R.id.tv_answer_flag);

        AnswerOptionHolder optionHolder = new AnswerOptionHolder(optionRow);
        QuestionStemHolder stemHolder = new QuestionStemHolder(stemRow);

        assertSame(option, optionHolder.getOptionItemView());
        assertSame(analysis, optionHolder.getAnalysisView());
        assertSame(stem, stemHolder.getStemView());
        assertSame(flag, stemHolder.getAnswerFlagView());
    }

    private static <V extends View> V add(FrameLayout parent, V child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }
}
