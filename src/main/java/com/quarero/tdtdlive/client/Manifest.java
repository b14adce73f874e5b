package com.quarero.tdtdlive.client;

/**
 * Helper class with manifest information.
 */
public final class Manifest {

    /**
     * Helper class with permissions information.
     */
    public static final class permission {

        public static final String C2D_MESSAGE = "com.quarero.tdtdlive.client.permission.C2D_MESSAGE";


	}

}
