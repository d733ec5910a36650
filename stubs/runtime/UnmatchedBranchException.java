// Stand-in for Kotlin's NoWhenBranchMatchedException, thrown by an exhaustive `when` that meets an unknown value.
package runtime;

public final class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
}
