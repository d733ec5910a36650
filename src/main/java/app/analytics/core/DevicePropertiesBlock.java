/*
 * Report block that wraps a parent block and reports its type as device properties.
 */
package app.analytics.core;

public final class DevicePropertiesBlock extends BaseReport {
    public DevicePropertiesBlock(Block parent) {
        super(parent);
    }
    @Override
    public final BlockType getBlockType() {
        return BlockType.DEVICE_PROPERTIES;
    }
}
