/*
 * Loads a group definition from a JSON file and turns it into a shuffled Group with this factory's
 * subset size and a zero minimum. It reads from a disk directory when ASSETS_DIR_FOR_TEST is set,
 * and from the app's groups assets otherwise. Gson maps the file onto GroupJson, and
 * extractQuestionNumbers expands its list or range. If the file cannot be opened, a named empty
 * placeholder group is returned instead.
 */
package cz.calbetix.test.model;

import org.apache.commons.lang3.StringUtils;

import com.google.gson.Gson;

import cz.calbetix.test.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class JsonGroupFactory extends GroupFactory {
	/**
	 * When this is non-null, loadGroup reads dir/fileName.json from the file system instead of the
	 * app assets.
	 */
	public static String ASSETS_DIR_FOR_TEST;
	public static final Companion Companion = new Companion(null);
	private final String fileName;
	private final int subsetSize;

	public JsonGroupFactory(String fileName, int subsetSize) {
		Intrinsics.checkNotNullParameter(fileName, "fileName");
		this.fileName = fileName;
		this.subsetSize = subsetSize;
	}

	private final Group createErrorGroup(String fileName) {
		// The empty AD_HOC group's name embeds the file name, so the failing file stays
		// identifiable.
		return new Group("Ups... " + fileName, GroupType.AD_HOC, true, 0, new String[0], 0);
	}

	private final String[] extractQuestionNumbers(GroupJson groupJson) {
		Object[] array;
		// An explicit list wins over a range; with neither, the group has no questions.
		if (groupJson.getList() != null) {
			Collection list = groupJson.getList();
			Intrinsics.checkNotNull(list);
			array = list.toArray(new String[0]);
		} else if (groupJson.getRange() == null) {
			return new String[0];
		} else {
			ArrayList<String> questionNumbers = new ArrayList<>();
			Range range = groupJson.getRange();
			Intrinsics.checkNotNull(range);
			int min = range.getMin();
			Range range2 = groupJson.getRange();
			Intrinsics.checkNotNull(range2);
			int max = range2.getMax();
			// The range includes both ends, and a min above max gives no numbers. For example,
			// pattern q## from 8 to 10 yields q08, q09 and q10, while a pad width of 2 leaves 100
			// unchanged.
			if (min <= max) {
				int i = min;
				while (true) {
					String index = String.valueOf(i);
					Range range3 = groupJson.getRange();
					Intrinsics.checkNotNull(range3);
					String pattern = range3.getPattern();
					String paddedIndex = StringUtils.leftPad(index, 2, "0");
					Intrinsics.checkNotNullExpressionValue(paddedIndex, "leftPad(indexStr, 2, \"0\")");
					// "##" takes the two-digit index, "#" the plain one
					questionNumbers.add(StringsKt.replace(StringsKt.replace(pattern, "##", paddedIndex, false), "#",
							index, false));
					// The loop stops at max before incrementing, which keeps i from overflowing
					// when max is Integer.MAX_VALUE.
					if (i == max) {
						break;
					}
					i++;
				}
			}
			array = questionNumbers.toArray(new String[0]);
		}
		// Both branches built the array with toArray(new String[0]), so its runtime type is
		// String[] and the cast holds.
		return (String[]) array;
	}

	public Group loadGroup() {
		try {
			InputStream stream;
			if (ASSETS_DIR_FOR_TEST != null) {
				String dir = ASSETS_DIR_FOR_TEST;
				stream = new FileInputStream(new File(dir, this.fileName + ".json"));
			} else {
				stream = App.Companion.getInstance().getAssets().open("groups/" + this.fileName + ".json");
			}
			Intrinsics.checkNotNullExpressionValue(stream, "if (ASSETS_DIR_FOR_TEST \u2026eName.json\"\n            )");
			GroupJson groupJson;
			try (InputStreamReader reader = new InputStreamReader(stream)) {
				groupJson = new Gson().fromJson(reader, GroupJson.class);
			}
			String name = groupJson.getName();
			GroupType type = groupJson.getType();
			int subsetSize = this.subsetSize;
			Intrinsics.checkNotNullExpressionValue(groupJson, "group");
			// Loaded groups are shuffled.
			return new Group(name, type, true, subsetSize, extractQuestionNumbers(groupJson), 0);
		} catch (IOException e) {
			return createErrorGroup(this.fileName);
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
