package app.location;

/**
 * Coarse sky state. Ordinals follow declaration order, so add new values at the end.
 */
public enum SkyType {
    SUNNY,  // 晴天
    CLOUDY, // 多云
    OVERCAST // 阴天
}
