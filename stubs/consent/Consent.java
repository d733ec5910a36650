// Stand-in for the analytics SDK's consent value that FrameDispatcher frames.
package consent;

public class Consent {
}
