/*
 * Stand-in for the support libraries the engine loads before itself (c++_shared, yuv,
 * opencv_world, klsf): the Java side calls nothing in them; they only have to load.
 */
int stub_support_library_loaded(void) { return 1; }
