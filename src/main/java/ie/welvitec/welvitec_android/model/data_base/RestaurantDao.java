/*
 * Declares the reads, writes and clears of the restaurant cache, kept separately for collection
 * and delivery restaurants with their details and summaries. The list reads returning Single
 * deliver through RxJava when subscribed. The Sync list reads and the by-id lookups return their
 * result directly on the calling thread. Each cache has list and details tables filled by the
 * inserts and emptied by the clears.
 */
package ie.welvitec.welvitec_android.model.data_base;

import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO of the restaurant cache. Not annotated with @Dao: its generated implementation RestaurantDao_Impl is checked in.
 */
public abstract class RestaurantDao {

    public abstract void insertCollectionRestaurants(List<RestaurantCollectionEntity> restaurants);

    public abstract void insertCollectionRestaurantDetails(List<RestaurantCollectionDetailsEntity> restaurants);

    /**
     * Summaries have inserts but no matching clear method among these declarations.
     */
    public abstract void insertCollectionRestaurantSummaries(List<CollectionRestaurantSummaryEntity> collectionSummaries);

    public abstract void insertDeliveryRestaurants(List<RestaurantDeliveryEntity> restaurants);

    public abstract void insertDeliveryRestaurantSummaries(List<DeliveryRestaurantSummaryEntity> deliveryRestaurantSummaries);

    public abstract void insertDeliveryRestaurantDetails(List<RestaurantDeliveryDetailsEntity> restaurants);

    /**
     * The four clears empty the collection and delivery list and details tables one at a time, so
     * a refresh clears each before inserting its new rows.
     */
    public abstract void clearCollectionRestaurants();

    public abstract void clearCollectionRestaurantDetails();

    public abstract void clearDeliveryRestaurantDetails();

    public abstract void clearDeliveryRestaurants();

    public abstract Single<List<RestaurantCollectionEntity>> getCollectionRestaurants();

    public abstract List<RestaurantCollectionEntity> getCollectionRestaurantsSync();

    /**
     * Collection details are looked up by physical and virtual restaurant id together, delivery
     * details by a single id.
     */
    public abstract RestaurantCollectionDetailsEntity getCollectionDetailsById(long physicalRestaurantId, long virtualRestaurantId);

    public abstract RestaurantCollectionEntity getCollectionRestaurantById(long physicalRestaurantId);

    /**
     * The virtual id comes first here, whereas getCollectionDetailsById takes the physical id
     * first. Both are plain longs, so swapped arguments still compile.
     */
    public abstract DeliveryRestaurantSummaryEntity getCollectionRestaurantSummaryById(long virtualRestaurantId, long physicalRestaurantId);

    public abstract Single<List<RestaurantDeliveryEntity>> getDeliveryRestaurants();

    public abstract List<RestaurantDeliveryEntity> getDeliveryRestaurantsSync();

    /**
     * Delivery summaries need only the virtual restaurant id.
     */
    public abstract DeliveryRestaurantSummaryEntity getDeliveryRestaurantSummaryById(long virtualRestaurantId);

    public abstract RestaurantDeliveryDetailsEntity getDeliveryDetailsById(long id);

    public abstract RestaurantDeliveryEntity getDeliveryRestaurantById(long virtualRestaurantId);
}
