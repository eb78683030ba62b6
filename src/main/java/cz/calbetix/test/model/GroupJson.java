/*
 * Shape of one group definition that Gson reads from JSON: a name, a type, and question numbers
 * given as an explicit list or as a numeric range. JsonGroupFactory prefers the list when both are
 * present.
 */
package cz.calbetix.test.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupJson {

	private String name;
	private GroupType type;
	private List<String> list;
	private Range range;

	public final List<String> getList() {
		return this.list;
	}

	public final String getName() {
		return this.name;
	}

	public final Range getRange() {
		return this.range;
	}

	public final GroupType getType() {
		return this.type;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof GroupJson)) {
			return false;
		}
		GroupJson json = (GroupJson) other;

		if (!Intrinsics.areEqual(this.name, json.name)) {
			return false;
		}
		// Enum constants are singletons, so an identity comparison is enough for the type.
		if (this.type != json.type) {
			return false;
		}
		if (!Intrinsics.areEqual(this.list, json.list)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.range, json.range)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		// Uses the same 31-based folding as the other value classes; a null list or range adds 0.
		int hash = this.name.hashCode();
		hash *= 31;
		hash += this.type.hashCode();
		hash *= 31;
		List<String> list = this.list;
		hash += list == null ? 0 : list.hashCode();
		hash *= 31;
		Range range = this.range;
		hash += range != null ? range.hashCode() : 0;
		return hash;
	}

	public String toString() {
		return "GroupJson(name=" + this.name + ", type=" + this.type + ", list=" + this.list + ", range=" + this.range
				+ ")";
	}
}
