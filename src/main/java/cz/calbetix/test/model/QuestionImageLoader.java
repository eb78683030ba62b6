/*
 * Shows a question's picture from the app assets in an ImageView, or hides the view when the
 * question has no images. It tries the named image, or number.jpg by default, then number.png, and
 * decodes the first file that opens.
 */
package cz.calbetix.test.model;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionImageLoader {
	public static final QuestionImageLoader INSTANCE = new QuestionImageLoader();

	private QuestionImageLoader() {
	}

	public static final void showQuestionImage(Context ctx, ImageView imageView, Question question) {
		InputStream inputStream;
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		Intrinsics.checkNotNullParameter(imageView, "imageView");
		Intrinsics.checkNotNullParameter(question, "question");
		if (question.hasImages()) {
			imageView.setVisibility(View.VISIBLE);
			String defaultFileName = "images/" + question.getNumber() + ".jpg";
			// A custom image name is used as given under images/, so sign.png gives
			// images/sign.png.
			String fileName = question.getImage() != null ? "images/" + question.getImage() : defaultFileName;
			try {
				inputStream = ctx.getAssets().open(fileName);
				Intrinsics.checkNotNullExpressionValue(inputStream, "{\n                val de\u2026n(fileName)\n            }");
			} catch (IOException e) {
				// Fall back to a PNG named after the question number.
				try {
					inputStream = ctx.getAssets().open("images/" + question.getNumber() + ".png");
					Intrinsics.checkNotNullExpressionValue(inputStream, "{\n                ctx.as\u2026r + \".png\")\n            }");
				} catch (IOException e2) {
					// With neither file available the view stays visible and keeps any bitmap it
					// already showed.
					return;
				}
			}
			// Errors from closing the stream are ignored, since the bitmap has already been set by
			// then.
			try {
				InputStream bufferedInputStream = new BufferedInputStream(inputStream);
				imageView.setImageBitmap(BitmapFactory.decodeStream(bufferedInputStream));
				bufferedInputStream.close();
			} catch (IOException e) {
			}
		} else {
			imageView.setVisibility(View.GONE);
		}
	}
}
