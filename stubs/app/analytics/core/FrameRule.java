// Stand-in for the analytics SDK's rule that checks each frame, with its results.
package app.analytics.core;

public interface FrameRule {
    enum Result { OK, EMPTY_NAME, TOO_MANY_PROPERTIES, TOO_MANY_NAMES }

    Result OK = Result.OK;
    Result EMPTY_NAME = Result.EMPTY_NAME;
    Result TOO_MANY_PROPERTIES = Result.TOO_MANY_PROPERTIES;
    Result TOO_MANY_NAMES = Result.TOO_MANY_NAMES;

    Result check(Frame frame);

    void reset();
}
