package android.app.wallpaper

/**
 * Stand-in for the API 36 class that Robolectric's ShadowWallpaperManager names in its method
 * signatures; the API 35 runtime the tests use lacks it, so WallpaperManager could not load.
 */
class WallpaperDescription
