/*
 * Pairs a favorite's sub-type with its brand; listFavorites builds one per favorites-table row,
 * passing sub-type first.
 */
package app.remote;

public class FavoriteItem {
    String brand;
    String subType;

    public FavoriteItem(String subType, String brand) {
        this.subType = subType;
        this.brand = brand;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getSubType() {
        return this.subType;
    }
}
