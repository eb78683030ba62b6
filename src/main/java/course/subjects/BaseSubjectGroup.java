/*
 * Builds a themed question group from a name, a type and code lists that subclasses provide. build
 * passes the name and the codes chosen by codesForType to Group. Subclasses must supply
 * primaryCodes and may override trackCodes or busCodes, which otherwise return empty arrays.
 */
package course.subjects;

import kotlin.NoWhenBranchMatchedException;

import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.GroupFactory;
import cz.calbetix.test.model.GroupType;

import cz.calbetix.autotest.model.test.ZPZ_Test.Type;

import cz.calbetix.autotest.util.ArrayUtil;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSubjectGroup extends GroupFactory {
  private final String name;
  private Type type;

  public abstract String[] primaryCodes();

  /**
   * This empty default applies to subclasses without track codes, so TRACK then passes the primary
   * codes together with an empty array.
   */
  private final String[] trackCodes = new String[0];

  public String[] trackCodes() {
    return this.trackCodes;
  }

  private final String[] busCodes = new String[0];

  public String[] busCodes() {
    return this.busCodes;
  }

  public BaseSubjectGroup(String name, Type type) {
      // Subclass arrays are assigned only after this constructor returns, so codesForType must not
      // be called from here, because those arrays would still be null.
      super();
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(type, "type");
      this.name = name;
      this.type = type;
  }

  public Group build() {
      return new Group(this.name, GroupType.THEME, true, 10, this.codesForType(), 7);
  }

  // Primary codes followed by the track and/or bus codes of the selected type
  public final String[] codesForType() {
      switch (this.type) {
          case TRACK:
              return ArrayUtil.concatAll(this.primaryCodes(), this.trackCodes());
          case BUS:
              return ArrayUtil.concatAll(this.primaryCodes(), this.busCodes());
          case BOTH:
              return ArrayUtil.concatAll(ArrayUtil.concatAll(this.primaryCodes(), this.trackCodes()), this.busCodes());
          default:
              throw new NoWhenBranchMatchedException();
      }
  }
}
