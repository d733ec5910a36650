/*
 * Pair of two final values compared by content: equals matches any Pair2 whose members are
 * null-aware equal, and hashCode XORs the members' hashes with null as 0, so equal pairs hash
 * alike.
 */
package app.util;

import text.Strings;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

public final class Pair2<F, S> {

	public final F first;
	public final S second;

	public Pair2(F first, S second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof Pair2)) {
			return false;
		}
		Pair2 p = (Pair2) o;
		return ObjectsCompat.equals(p.first, first) && ObjectsCompat.equals(p.second, second);
	}

	@NonNull
	@Override
	public final String toString() {
		return Strings.newBuilder("Pair{").append(first).append(" ").append(second).append("}").toString();
	}

	@Override
	public final int hashCode() {
		// XOR makes (a, b) and (b, a) hash the same.
		return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
	}
}
