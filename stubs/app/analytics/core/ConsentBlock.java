// Stand-in for the analytics SDK's consent payload (the frame carries no consent values).
package app.analytics.core;

public final class ConsentBlock extends Block {
}
