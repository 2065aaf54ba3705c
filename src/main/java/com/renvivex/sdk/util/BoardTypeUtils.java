/*
 * Reads the board property once, maps its exact text to a BoardType, and caches the result in a
 * static field. Each public predicate compares that cached value against one or more constants.
 * Because the value is cached, later changes to the property are not seen until the process
 * restarts.
 */
package com.renvivex.sdk.util;

public class BoardTypeUtils {

    /**
     * Null until the first getBoardType call. After that the property is never read again, and
     * every predicate uses this value.
     */
    private static BoardType sBoardType;

    private enum BoardType {
        MSD638, // 638 平台
        MTK5508, // MTK5508
        MTK9950, // MTK9950
        RK3288, // RK3288 平台
        HISI_V510, // 510 平台
        HISI_V620,
        HISI_V551, // V551 平台
        HISI_V811,
        RK3399, // RK3399 平台
        OTHER,
        V972,
        V982 // 982 平台
    }

    private static BoardType getBoardType() {
        if (sBoardType != null) {
            return sBoardType;
        }

        String boardTypeString = SystemPropertiesInternal.get("ro.cvte.ic", "");
        // Exact, case-sensitive string match. Some cases expect bare numbers and others expect
        // letter-prefixed names, so "9950" maps to MTK9950 while "MTK9950" falls through to OTHER.
        // An unset property returns the empty default and also gives OTHER.
        switch (boardTypeString) {
            case "620":
                sBoardType = BoardType.HISI_V620;
                break;
            case "510":
                sBoardType = BoardType.HISI_V510;
                break;
            case "551":
                sBoardType = BoardType.HISI_V551;
                break;
            case "811":
                sBoardType = BoardType.HISI_V811;
                break;
            case "9950":
                sBoardType = BoardType.MTK9950;
                break;
            case "MTK5508":
                sBoardType = BoardType.MTK5508;
                break;
            case "3399":
                sBoardType = BoardType.RK3399;
                break;
            case "3288":
                sBoardType = BoardType.RK3288;
                break;
            case "MSD638":
                sBoardType = BoardType.MSD638;
                break;
            case "972":
                sBoardType = BoardType.V972;
                break;
            case "982":
                sBoardType = BoardType.V982;
                break;
            default:
                // OTHER is cached as well, so an unrecognized board is never re-checked.
                sBoardType = BoardType.OTHER;
                break;
        }

        return sBoardType;
    }

    public static boolean is982Machine() {
        return BoardType.V982 == getBoardType();
    }

    public static boolean is510Machine() {
        return BoardType.HISI_V510 == getBoardType();
    }

    public static boolean is551Machine() {
        return BoardType.HISI_V551 == getBoardType();
    }

    public static boolean is811Machine() {
        return BoardType.HISI_V811 == getBoardType();
    }

    public static boolean is9950Machine() {
        return BoardType.MTK9950 == getBoardType();
    }

    /**
     * Covers only 510, 551 and 811. A board reporting "620" maps to HISI_V620 but makes this
     * return false.
     */
    public static boolean isHISIMachine() {
        return is510Machine() || is551Machine() || is811Machine();
    }

    public static boolean is972Machine() {
        return BoardType.V972 == getBoardType();
    }
}
