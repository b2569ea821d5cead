/*
 * Handles the two buttons of the go-to-chapter screen. Kind 0 reads a chapter number from
 * edtChapter, returns it to the caller with result code 115 under the extra
 * "GoChapter_to_Main_ChapterNumber", and closes; any other kind just closes.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import midaza.truyen.ngontinh.he.GoChapterActivity;

public final class GoChapterClickListener implements View.OnClickListener {
    public final int kind;
    public final GoChapterActivity activity;

    public GoChapterClickListener(GoChapterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Empty input skips parsing, so the screen closes without setResult and the caller
                // gets the default cancelled result.
                if (activity.edtChapter.getText().length() > 0) {
                    CharSequence chapterText = activity.edtChapter.getText();
                    // Text that is not a decimal int, for example "2147483648", makes
                    // Integer.valueOf throw NumberFormatException.
                    Integer chapterNumber = Integer.valueOf(chapterText.toString());
                    // The launching intent is reused to carry the result extra back.
                    Intent intent = activity.getIntent();

                    intent.putExtra("GoChapter_to_Main_ChapterNumber", chapterNumber);
                    activity.setResult(115, intent);
                    activity.finish();
                }
                activity.finish();
                return;
            default:
                activity.finish();
        }
    }
}
