/*
 * Keeps restaurant data in six SQLite tables through Room: one group for collection
 * (restaurant_collection, restaurant_collection_details, restaurant_collection_summary) and one
 * for delivery (restaurant_delivery, restaurant_delivery_details, restaurant_delivery_summary).
 * The constructor builds one insertion adapter per table and one reusable DELETE statement for
 * four of those tables. The insert and clear methods run those inside a single transaction, and
 * the read methods run SELECT queries and rebuild entities from each cursor row. Booleans are
 * stored as 0/1 integers, and the cuisine list and tips configuration are stored as strings
 * through one shared DatabaseTypeConverter. Each database call opens a child tracing span under
 * the current Sentry span, when there is one, and finishes it when the call ends.
 */
package ie.welvitec.welvitec_android.model.data_base;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RestaurantDao against the RoomDatabase passed to the constructor. Every field is
 * final and set once during construction, so the adapters, shared statements and converter live as
 * long as this object. No method changes instance state. Each method only borrows pooled
 * statements or queries for the length of one call, or, for the Single-returning reads, for the
 * life of the returned Single.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RestaurantDao_Impl extends RestaurantDao {
  // The database that every adapter, shared statement and query runs against. Transactions are
  // begun, marked successful and ended on it directly by the write methods. This is also the
  // reference handed to each adapter and statement, so all of them share its connection handling.
  private final RoomDatabase __db;

  // Writes RestaurantCollectionEntity rows into restaurant_collection. Only
  // insertCollectionRestaurants uses it, and that method supplies the surrounding transaction.
  private final EntityInsertionAdapter<RestaurantCollectionEntity> __insertionAdapterOfRestaurantCollectionEntity;

  // Writes RestaurantCollectionDetailsEntity rows into restaurant_collection_details. Unlike the
  // list adapters, every value it binds comes from a nullable getter.
  private final EntityInsertionAdapter<RestaurantCollectionDetailsEntity> __insertionAdapterOfRestaurantCollectionDetailsEntity;

  // Writes CollectionRestaurantSummaryEntity rows into restaurant_collection_summary using the
  // seven-column summary layout, which it shares with the delivery summary adapter.
  private final EntityInsertionAdapter<CollectionRestaurantSummaryEntity> __insertionAdapterOfCollectionRestaurantSummaryEntity;

  // Writes RestaurantDeliveryEntity rows into restaurant_delivery. Its column order differs from
  // the collection list table, because the virtual id comes first.
  private final EntityInsertionAdapter<RestaurantDeliveryEntity> __insertionAdapterOfRestaurantDeliveryEntity;

  // Writes DeliveryRestaurantSummaryEntity rows into restaurant_delivery_summary. Apart from the
  // table name, its statement and bind logic match the collection summary adapter exactly.
  private final EntityInsertionAdapter<DeliveryRestaurantSummaryEntity> __insertionAdapterOfDeliveryRestaurantSummaryEntity;

  // Writes RestaurantDeliveryDetailsEntity rows into restaurant_delivery_details, with the same
  // 46-column layout and bind order as the collection details adapter.
  private final EntityInsertionAdapter<RestaurantDeliveryDetailsEntity> __insertionAdapterOfRestaurantDeliveryDetailsEntity;

  // A single converter instance shared by all write and read paths, so cuisineTypes and tipsConfig
  // always go out through fromCuisines/fromTipsConfig and come back through
  // toCuisine/toTipsConfig. Whatever string format those pairs agree on is the format stored in
  // both list tables.
  private final DatabaseTypeConverter __databaseTypeConverter = new DatabaseTypeConverter();

  // Reusable DELETE for restaurant_collection. It is acquired and released by
  // clearCollectionRestaurants on every call.
  private final SharedSQLiteStatement __preparedStmtOfClearCollectionRestaurants;

  // Reusable DELETE for restaurant_collection_details, used by clearCollectionRestaurantDetails.
  private final SharedSQLiteStatement __preparedStmtOfClearCollectionRestaurantDetails;

  // Reusable DELETE for restaurant_delivery_details, used by clearDeliveryRestaurantDetails.
  private final SharedSQLiteStatement __preparedStmtOfClearDeliveryRestaurantDetails;

  // Reusable DELETE for restaurant_delivery, used by clearDeliveryRestaurants. None of the shared
  // statements targets the two summary tables.
  private final SharedSQLiteStatement __preparedStmtOfClearDeliveryRestaurants;

  // Builds all six insertion adapters and four shared DELETE statements up front. Each one only
  // stores the database reference at this point. The SQL text from its createQuery is compiled
  // when a statement is first acquired, so constructing this object does not touch the database.
  public RestaurantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurantCollectionEntity = new EntityInsertionAdapter<RestaurantCollectionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Lists 24 columns and 24 placeholders. The bind method below fills placeholder N with the
        // value for the Nth column listed, so any added, removed or reordered column must change
        // this string and bind together, in the same position. OR REPLACE means a row that clashes
        // with an existing key or unique constraint replaces the stored row instead of aborting
        // the insert.
        return "INSERT OR REPLACE INTO `restaurant_collection` (`physicalRestaurantId`,`virtualRestaurantId`,`virtualRestaurantName`,`physicalRestaurantName`,`distanceKm`,`distanceOrder`,`menuVersionNumber`,`isOpen`,`skipToThisPhysicalRestaurant`,`generalRating`,`generalRatingCount`,`userRating`,`userRatingCount`,`menuId`,`menuUrl`,`timeZoneCode`,`requireCustomerName`,`versionGuid`,`hasConcessionStore`,`isoCurrency`,`cuisineTypes`,`tipsConfig`,`stripePublicKey`,`bankCountryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RestaurantCollectionEntity value) {
        // These getters return primitives, so there is no null branch here. The same applies to
        // distanceKm, menuVersionNumber and the two rating counts further down.
        stmt.bindLong(1, value.getPhysicalRestaurantId());
        stmt.bindLong(2, value.getVirtualRestaurantId());
        // bindString does not accept null, so each nullable string takes this two-way branch. The
        // bindNull branch stores SQL NULL, which the read methods turn back into a Java null
        // through their isNull checks.
        if (value.getVirtualRestaurantName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVirtualRestaurantName());
        }
        if (value.getPhysicalRestaurantName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhysicalRestaurantName());
        }
        stmt.bindDouble(5, value.getDistanceKm());
        // A nullable Integer. When present, its int value widens to the long that bindLong
        // expects. For example, a distanceOrder of 3 is stored as integer 3, and a missing one is
        // stored as NULL.
        if (value.getDistanceOrder() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDistanceOrder());
        }
        stmt.bindLong(7, value.getMenuVersionNumber());
        // SQLite has no boolean type, so a primitive boolean becomes 1 or 0. For example, isOpen
        // true binds 1, and the readers turn 1 back into true because any non-zero value reads as
        // true.
        final int _tmp;
        _tmp = value.isOpen() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSkipToThisPhysicalRestaurant() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // The rating is a nullable Double, bound as REAL when present. Keeping NULL separate from
        // 0.0 lets the readers tell an unrated restaurant from one rated zero.
        if (value.getGeneralRating() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getGeneralRating());
        }
        // The rating count is a primitive int, so it is always written. A restaurant with no
        // ratings stores 0 here, not NULL.
        stmt.bindLong(11, value.getGeneralRatingCount());
        if (value.getUserRating() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getUserRating());
        }
        stmt.bindLong(13, value.getUserRatingCount());
        if (value.getMenuId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMenuId());
        }
        if (value.getMenuUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMenuUrl());
        }
        if (value.getTimeZoneCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimeZoneCode());
        }
        final int _tmp_2;
        // requireCustomerName is a primitive boolean. Like isOpen, it always binds 0 or 1 and
        // never NULL.
        _tmp_2 = value.getRequireCustomerName() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getVersionGuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVersionGuid());
        }
        // hasConcessionStore is a nullable Boolean with three states. null is carried through the
        // Integer temporary and becomes NULL, true becomes 1 and false becomes 0. The readers
        // rebuild the same three states, so a missing value is not collapsed into false.
        final Integer _tmp_3;
        if (value.getHasConcessionStore() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getHasConcessionStore() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        if (value.getIsoCurrency() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIsoCurrency());
        }
        // The cuisine list is turned into one string by the shared converter before binding. A
        // null result from fromCuisines is stored as NULL rather than passed to bindString.
        final String _tmp_4 = __databaseTypeConverter.fromCuisines(value.getCuisineTypes());
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_4);
        }
        // The tips configuration goes through fromTipsConfig the same way. Its stored text is read
        // back later with toTipsConfig on the same converter instance.
        final String _tmp_5 = __databaseTypeConverter.fromTipsConfig(value.getTipsConfig());
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        if (value.getStripePublicKey() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStripePublicKey());
        }
        if (value.getBankCountryCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBankCountryCode());
        }
      }
    };
    // Binding for the details table. Every getter here is nullable, including the id and both
    // restaurant ids, so every placeholder has a bindNull branch, and a details entity with only
    // some fields filled in is stored with NULL in all the others.
    this.__insertionAdapterOfRestaurantCollectionDetailsEntity = new EntityInsertionAdapter<RestaurantCollectionDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Lists 46 columns and 46 placeholders. Exactly the same column list is used for
        // restaurant_delivery_details, and both details readers look up these names, so renaming a
        // column affects both insert adapters and both details read methods.
        return "INSERT OR REPLACE INTO `restaurant_collection_details` (`id`,`virtualRestaurantId`,`physicalRestaurantId`,`deliveryType`,`name`,`minOrder`,`phoneNumber`,`displayPhoneNumber`,`open`,`openTimeHour`,`openTimeMinute`,`openTimeMessage`,`acceptCardOrders`,`acceptCashOrders`,`menuMessage`,`pppImageUrl`,`chefNote`,`allowChefNotes`,`allowVouchers`,`deliveryFee`,`physicalAddress`,`percentVat`,`fixedVat`,`percentVatCash`,`fixedVatCash`,`secondsUntilRestaurantOpens`,`secondsUntilRestaurantCloses`,`preorderTimes`,`preorderTimesRequireExplicitSelect`,`pickupLocationType`,`allowPreOrdersAndTableService`,`displayTax`,`taxType`,`latitude`,`longitude`,`tableServiceCategory`,`deliveryFeeTaxAmount`,`tipTaxRate`,`pickupLocationOptions`,`locationServicePercentFeeCard`,`locationServiceFixedFeeCard`,`locationServicePercentFeeCash`,`locationServiceFixedFeeCash`,`timeZoneInfoId`,`stripePublicKey`,`bankCountryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RestaurantCollectionDetailsEntity value) {
        // Even the id column is bound from a nullable Long, so an entity without an id writes NULL
        // into the id column. What the table does with that depends on how it was declared.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVirtualRestaurantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVirtualRestaurantId());
        }
        if (value.getPhysicalRestaurantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPhysicalRestaurantId());
        }
        // deliveryType is stored as a plain integer code. This code passes it through unchanged
        // and does not check its range.
        if (value.getDeliveryType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDeliveryType());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // minOrder is a nullable Double bound as REAL. A missing minimum is stored as NULL, not
        // 0.0.
        if (value.getMinOrder() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMinOrder());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        if (value.getDisplayPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayPhoneNumber());
        }
        // open is a nullable Boolean, unlike isOpen in the list table. It uses the same null/1/0
        // mapping through an Integer temporary, so the stored value can be NULL, 0 or 1.
        final Integer _tmp;
        if (value.getOpen() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOpen() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        // The opening hour and minute are separate nullable integers. For example, 9 and 30 are
        // stored as 9 and 30, and either one can be NULL independently of the other.
        if (value.getOpenTimeHour() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOpenTimeHour());
        }
        if (value.getOpenTimeMinute() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOpenTimeMinute());
        }
        if (value.getOpenTimeMessage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOpenTimeMessage());
        }
        // The card and cash acceptance flags are each tri-state. For example, acceptCardOrders
        // null with acceptCashOrders true stores NULL and 1.
        final Integer _tmp_1;
        if (value.getAcceptCardOrders() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getAcceptCardOrders() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getAcceptCashOrders() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAcceptCashOrders() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        if (value.getMenuMessage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMenuMessage());
        }
        if (value.getPppImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPppImageUrl());
        }
        if (value.getChefNote() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChefNote());
        }
        final Integer _tmp_3;
        if (value.getAllowChefNotes() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAllowChefNotes() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getAllowVouchers() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAllowVouchers() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        if (value.getDeliveryFee() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getDeliveryFee());
        }
        if (value.getPhysicalAddress() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhysicalAddress());
        }
        // The four VAT values (percent and fixed, card and cash) are nullable doubles, stored
        // exactly as they are given. This code does no rounding and no currency handling.
        if (value.getPercentVat() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getPercentVat());
        }
        if (value.getFixedVat() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getFixedVat());
        }
        if (value.getPercentVatCash() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getPercentVatCash());
        }
        if (value.getFixedVatCash() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getFixedVatCash());
        }
        // The seconds-until-open and seconds-until-close values are nullable Longs. They are
        // stored as plain integers and never recomputed, so they stay as they were at insert time.
        if (value.getSecondsUntilRestaurantOpens() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getSecondsUntilRestaurantOpens());
        }
        if (value.getSecondsUntilRestaurantCloses() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getSecondsUntilRestaurantCloses());
        }
        // preorderTimes is already a String on the entity and is stored as it is, without going
        // through the type converter.
        if (value.getPreorderTimes() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPreorderTimes());
        }
        // preorderTimesRequireExplicitSelect follows the same three-state Boolean mapping as the
        // other nullable flags.
        final Integer _tmp_5;
        if (value.getPreorderTimesRequireExplicitSelect() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getPreorderTimesRequireExplicitSelect() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_5);
        }
        if (value.getPickupLocationType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPickupLocationType());
        }
        final Integer _tmp_6;
        if (value.getAllowPreOrdersAndTableService() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getAllowPreOrdersAndTableService() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getDisplayTax() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getDisplayTax() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_7);
        }
        // taxType and, below, tableServiceCategory are nullable integer codes, stored without
        // translation.
        if (value.getTaxType() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getTaxType());
        }
        // Latitude and longitude are independent nullable doubles. One can be NULL while the other
        // holds a value.
        if (value.getLatitude() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindDouble(35, value.getLongitude());
        }
        if (value.getTableServiceCategory() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getTableServiceCategory());
        }
        if (value.getDeliveryFeeTaxAmount() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getDeliveryFeeTaxAmount());
        }
        if (value.getTipTaxRate() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindDouble(38, value.getTipTaxRate());
        }
        // pickupLocationOptions is stored as a plain string, with no conversion.
        if (value.getPickupLocationOptions() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPickupLocationOptions());
        }
        // There are four location service fees: percent and fixed, each for card and for cash.
        // Each is a nullable Double bound separately, in the same order as the column list.
        if (value.getLocationServicePercentFeeCard() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindDouble(40, value.getLocationServicePercentFeeCard());
        }
        if (value.getLocationServiceFixedFeeCard() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindDouble(41, value.getLocationServiceFixedFeeCard());
        }
        if (value.getLocationServicePercentFeeCash() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getLocationServicePercentFeeCash());
        }
        if (value.getLocationServiceFixedFeeCash() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindDouble(43, value.getLocationServiceFixedFeeCash());
        }
        if (value.getTimeZoneInfoId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTimeZoneInfoId());
        }
        if (value.getStripePublicKey() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getStripePublicKey());
        }
        if (value.getBankCountryCode() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getBankCountryCode());
        }
      }
    };
    // The summary binding has seven columns. The two ids, the distance and hasMenuZones are
    // primitives and are always written, while the name, versionGuid and menuId may be NULL.
    this.__insertionAdapterOfCollectionRestaurantSummaryEntity = new EntityInsertionAdapter<CollectionRestaurantSummaryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Seven columns, with virtualRestaurantId first. The bind order below follows this list,
        // not the field order of the entity.
        return "INSERT OR REPLACE INTO `restaurant_collection_summary` (`virtualRestaurantId`,`physicalRestaurantId`,`restaurantName`,`distance`,`versionGuid`,`menuId`,`hasMenuZones`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CollectionRestaurantSummaryEntity value) {
        stmt.bindLong(1, value.getVirtualRestaurantId());
        stmt.bindLong(2, value.getPhysicalRestaurantId());
        if (value.getRestaurantName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRestaurantName());
        }
        // distance is a primitive double, so it is always bound. A summary with no known distance
        // writes 0.0, not NULL.
        stmt.bindDouble(4, value.getDistance());
        if (value.getVersionGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVersionGuid());
        }
        if (value.getMenuId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMenuId());
        }
        // hasMenuZones is a primitive boolean stored as 0 or 1.
        final int _tmp;
        _tmp = value.getHasMenuZones() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    // The delivery list binding has 26 columns. It adds userOutsideDeliveryZone, isFreeDelivery
    // and deliveryNote to what the collection list stores, and uses skipToThisVirtualRestaurant
    // where the collection list uses skipToThisPhysicalRestaurant.
    this.__insertionAdapterOfRestaurantDeliveryEntity = new EntityInsertionAdapter<RestaurantDeliveryEntity>(__db) {
      @Override
      protected String createQuery() {
        // 26 placeholders. The positions differ from restaurant_collection (for example,
        // distanceKm is the 11th value here but the 5th there), so index numbers cannot be copied
        // between the two bind methods.
        return "INSERT OR REPLACE INTO `restaurant_delivery` (`virtualRestaurantId`,`physicalRestaurantId`,`name`,`menuVersionNumber`,`isOpen`,`userOutsideDeliveryZone`,`isFreeDelivery`,`deliveryNote`,`generalRating`,`generalRatingCount`,`distanceKm`,`distanceOrder`,`userRating`,`userRatingCount`,`skipToThisVirtualRestaurant`,`menuId`,`menuUrl`,`timeZoneCode`,`requireCustomerName`,`versionGuid`,`hasConcessionStore`,`isoCurrency`,`cuisineTypes`,`tipsConfig`,`stripePublicKey`,`bankCountryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RestaurantDeliveryEntity value) {
        // Both ids are primitives and are always written, virtual first, matching the column list.
        stmt.bindLong(1, value.getVirtualRestaurantId());
        stmt.bindLong(2, value.getPhysicalRestaurantId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getMenuVersionNumber());
        // Three primitive booleans in a row: isOpen, userOutsideDeliveryZone and isFreeDelivery.
        // They bind to placeholders 5, 6 and 7 as 0 or 1, and none of them can be NULL.
        final int _tmp;
        _tmp = value.isOpen() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getUserOutsideDeliveryZone() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFreeDelivery() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getDeliveryNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeliveryNote());
        }
        if (value.getGeneralRating() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getGeneralRating());
        }
        // The rating count and distanceKm are primitives. They sit between the nullable
        // generalRating and distanceOrder, so positions 9 to 12 alternate between guarded and
        // unguarded binds.
        stmt.bindLong(10, value.getGeneralRatingCount());
        stmt.bindDouble(11, value.getDistanceKm());
        if (value.getDistanceOrder() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDistanceOrder());
        }
        if (value.getUserRating() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getUserRating());
        }
        stmt.bindLong(14, value.getUserRatingCount());
        // skipToThisVirtualRestaurant is a primitive boolean bound as 0 or 1 at position 15.
        final int _tmp_3;
        _tmp_3 = value.getSkipToThisVirtualRestaurant() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getMenuId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMenuId());
        }
        if (value.getMenuUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMenuUrl());
        }
        if (value.getTimeZoneCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTimeZoneCode());
        }
        final int _tmp_4;
        _tmp_4 = value.getRequireCustomerName() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        if (value.getVersionGuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVersionGuid());
        }
        // hasConcessionStore keeps its three states here too: null becomes NULL, and true or false
        // become 1 or 0 at position 21.
        final Integer _tmp_5;
        if (value.getHasConcessionStore() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHasConcessionStore() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
        if (value.getIsoCurrency() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsoCurrency());
        }
        // Cuisines and tips configuration use the same converter functions as the collection list.
        // This means one stored string format serves both tables.
        final String _tmp_6 = __databaseTypeConverter.fromCuisines(value.getCuisineTypes());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final String _tmp_7 = __databaseTypeConverter.fromTipsConfig(value.getTipsConfig());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        if (value.getStripePublicKey() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStripePublicKey());
        }
        if (value.getBankCountryCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBankCountryCode());
        }
      }
    };
    // The same seven-column layout as the collection summary adapter, aimed at
    // restaurant_delivery_summary. Changes to the summary entity layout need to be made in both
    // adapters.
    this.__insertionAdapterOfDeliveryRestaurantSummaryEntity = new EntityInsertionAdapter<DeliveryRestaurantSummaryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same column order as the collection summary statement. Only the table name differs.
        return "INSERT OR REPLACE INTO `restaurant_delivery_summary` (`virtualRestaurantId`,`physicalRestaurantId`,`restaurantName`,`distance`,`versionGuid`,`menuId`,`hasMenuZones`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeliveryRestaurantSummaryEntity value) {
        stmt.bindLong(1, value.getVirtualRestaurantId());
        stmt.bindLong(2, value.getPhysicalRestaurantId());
        if (value.getRestaurantName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRestaurantName());
        }
        // Distance is primitive and always bound. restaurantName, versionGuid and menuId around it
        // are the only nullable values in this row.
        stmt.bindDouble(4, value.getDistance());
        if (value.getVersionGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVersionGuid());
        }
        if (value.getMenuId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMenuId());
        }
        final int _tmp;
        _tmp = value.getHasMenuZones() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    // The same 46-value binding as the collection details adapter, writing to
    // restaurant_delivery_details instead. Both bind methods must stay position-for-position in
    // line with their shared column list.
    this.__insertionAdapterOfRestaurantDeliveryDetailsEntity = new EntityInsertionAdapter<RestaurantDeliveryDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same column list as the collection details statement. Placeholder N refers to the same
        // column in both tables.
        return "INSERT OR REPLACE INTO `restaurant_delivery_details` (`id`,`virtualRestaurantId`,`physicalRestaurantId`,`deliveryType`,`name`,`minOrder`,`phoneNumber`,`displayPhoneNumber`,`open`,`openTimeHour`,`openTimeMinute`,`openTimeMessage`,`acceptCardOrders`,`acceptCashOrders`,`menuMessage`,`pppImageUrl`,`chefNote`,`allowChefNotes`,`allowVouchers`,`deliveryFee`,`physicalAddress`,`percentVat`,`fixedVat`,`percentVatCash`,`fixedVatCash`,`secondsUntilRestaurantOpens`,`secondsUntilRestaurantCloses`,`preorderTimes`,`preorderTimesRequireExplicitSelect`,`pickupLocationType`,`allowPreOrdersAndTableService`,`displayTax`,`taxType`,`latitude`,`longitude`,`tableServiceCategory`,`deliveryFeeTaxAmount`,`tipTaxRate`,`pickupLocationOptions`,`locationServicePercentFeeCard`,`locationServiceFixedFeeCard`,`locationServicePercentFeeCash`,`locationServiceFixedFeeCash`,`timeZoneInfoId`,`stripePublicKey`,`bankCountryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RestaurantDeliveryDetailsEntity value) {
        // The id and both restaurant ids are nullable, so a delivery details row can be stored
        // without any of them.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVirtualRestaurantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVirtualRestaurantId());
        }
        if (value.getPhysicalRestaurantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPhysicalRestaurantId());
        }
        if (value.getDeliveryType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDeliveryType());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getMinOrder() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMinOrder());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        if (value.getDisplayPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayPhoneNumber());
        }
        // open, acceptCardOrders, acceptCashOrders, allowChefNotes, allowVouchers,
        // preorderTimesRequireExplicitSelect, allowPreOrdersAndTableService and displayTax all use
        // the null/1/0 mapping through Integer temporaries.
        final Integer _tmp;
        if (value.getOpen() == null) {
          _tmp = null;
        } else {
          _tmp = value.getOpen() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getOpenTimeHour() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOpenTimeHour());
        }
        if (value.getOpenTimeMinute() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOpenTimeMinute());
        }
        if (value.getOpenTimeMessage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOpenTimeMessage());
        }
        final Integer _tmp_1;
        if (value.getAcceptCardOrders() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getAcceptCardOrders() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getAcceptCashOrders() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAcceptCashOrders() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        if (value.getMenuMessage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMenuMessage());
        }
        if (value.getPppImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPppImageUrl());
        }
        if (value.getChefNote() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChefNote());
        }
        final Integer _tmp_3;
        if (value.getAllowChefNotes() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAllowChefNotes() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getAllowVouchers() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAllowVouchers() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        // deliveryFee and, below, deliveryFeeTaxAmount and tipTaxRate are nullable doubles stored
        // without change.
        if (value.getDeliveryFee() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getDeliveryFee());
        }
        if (value.getPhysicalAddress() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhysicalAddress());
        }
        if (value.getPercentVat() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getPercentVat());
        }
        if (value.getFixedVat() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getFixedVat());
        }
        if (value.getPercentVatCash() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getPercentVatCash());
        }
        if (value.getFixedVatCash() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getFixedVatCash());
        }
        // The open/close countdowns are stored as the Long values given at insert time. Nothing
        // here updates them later.
        if (value.getSecondsUntilRestaurantOpens() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getSecondsUntilRestaurantOpens());
        }
        if (value.getSecondsUntilRestaurantCloses() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getSecondsUntilRestaurantCloses());
        }
        if (value.getPreorderTimes() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPreorderTimes());
        }
        final Integer _tmp_5;
        if (value.getPreorderTimesRequireExplicitSelect() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getPreorderTimesRequireExplicitSelect() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_5);
        }
        if (value.getPickupLocationType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPickupLocationType());
        }
        final Integer _tmp_6;
        if (value.getAllowPreOrdersAndTableService() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getAllowPreOrdersAndTableService() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getDisplayTax() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getDisplayTax() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_7);
        }
        if (value.getTaxType() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getTaxType());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindDouble(35, value.getLongitude());
        }
        if (value.getTableServiceCategory() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getTableServiceCategory());
        }
        if (value.getDeliveryFeeTaxAmount() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getDeliveryFeeTaxAmount());
        }
        if (value.getTipTaxRate() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindDouble(38, value.getTipTaxRate());
        }
        if (value.getPickupLocationOptions() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPickupLocationOptions());
        }
        if (value.getLocationServicePercentFeeCard() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindDouble(40, value.getLocationServicePercentFeeCard());
        }
        if (value.getLocationServiceFixedFeeCard() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindDouble(41, value.getLocationServiceFixedFeeCard());
        }
        if (value.getLocationServicePercentFeeCash() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getLocationServicePercentFeeCash());
        }
        if (value.getLocationServiceFixedFeeCash() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindDouble(43, value.getLocationServiceFixedFeeCash());
        }
        // timeZoneInfoId, stripePublicKey and bankCountryCode are the last three placeholders, 44
        // to 46, in the same order as the column list.
        if (value.getTimeZoneInfoId() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTimeZoneInfoId());
        }
        if (value.getStripePublicKey() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getStripePublicKey());
        }
        if (value.getBankCountryCode() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getBankCountryCode());
        }
      }
    };
    // A DELETE with no WHERE clause empties the whole table. It has no placeholders, so the shared
    // statement can be acquired and run again without rebinding anything.
    this.__preparedStmtOfClearCollectionRestaurants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from restaurant_collection";
        return _query;
      }
    };
    // Empties restaurant_collection_details in the same way. It does not touch
    // restaurant_collection or the summary table.
    this.__preparedStmtOfClearCollectionRestaurantDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from restaurant_collection_details";
        return _query;
      }
    };
    // Empties restaurant_delivery_details, leaving the delivery list and summary rows in place.
    this.__preparedStmtOfClearDeliveryRestaurantDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from restaurant_delivery_details";
        return _query;
      }
    };
    // Empties restaurant_delivery. The delivery details and summary tables are cleared separately,
    // or, for the summaries, not by this DAO at all.
    this.__preparedStmtOfClearDeliveryRestaurants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from restaurant_delivery";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
  // never reached and endTransaction rolls back every row from this call. For example, with three
  // restaurants where the second fails, none of the three is kept. An empty list still opens and
  // commits an empty transaction.
  @Override
  public void insertCollectionRestaurants(final List<RestaurantCollectionEntity> restaurants) {
    // Looks up the tracing span that is current for the calling scope. It is null when tracing is
    // not active, and every span call below is guarded for that case.
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    // Opens a child span tagged db.sql.room with the DAO interface name, so all methods of this
    // class appear under one description. It stays null when there is no parent span.
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    // Room checks that this blocking call is not being made from a context that inherited a
    // suspending transaction without being in it, and throws if it is, before any work starts.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the try block, so endTransaction in finally only runs once
    // it has started.
    __db.beginTransaction();
    try {
      // insert walks the list, binds each entity through the adapter's bind method and executes
      // the same compiled statement once per element.
      __insertionAdapterOfRestaurantCollectionEntity.insert(restaurants);
      // Reached only if every row was inserted. This flag is what makes endTransaction commit
      // instead of rolling back.
      __db.setTransactionSuccessful();
      // The span is marked OK only on success. When an insert throws, the span is still finished
      // in finally but keeps no status.
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.setStatus(SpanStatus.OK);}
    } finally {
      // Commits or rolls back depending on whether the transaction was marked successful. It runs
      // even when insert throws, so the transaction is never left open.
      __db.endTransaction();
      // The span is finished after the transaction ends, so its duration includes the commit.
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
    }
  }

  // Writes all details entities in one transaction, with the same all-or-nothing behaviour as the
  // list insert. Because of OR REPLACE, re-inserting a details row for a key that already exists
  // overwrites it.
  @Override
  public void insertCollectionRestaurantDetails(
      final List<RestaurantCollectionDetailsEntity> restaurants) {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through the 46-value bind method on one reused statement.
      __insertionAdapterOfRestaurantCollectionDetailsEntity.insert(restaurants);
      __db.setTransactionSuccessful();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.setStatus(SpanStatus.OK);}
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
    }
  }

  // Writes collection summaries atomically. A failure on any summary rolls back the whole batch
  // from this call.
  @Override
  public void insertCollectionRestaurantSummaries(
      final List<CollectionRestaurantSummaryEntity> collectionSummaries) {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the summary adapter, so each element binds seven values. Rows that clash with an
      // existing key replace the stored summary.
      __insertionAdapterOfCollectionRestaurantSummaryEntity.insert(collectionSummaries);
      __db.setTransactionSuccessful();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.setStatus(SpanStatus.OK);}
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
    }
  }

  // Stores the delivery list in one transaction. The transaction and span handling are the same as
  // for the collection list insert.
  @Override
  public void insertDeliveryRestaurants(final List<RestaurantDeliveryEntity> restaurants) {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each RestaurantDeliveryEntity is bound to 26 placeholders, including the converter output
      // for cuisines and tips.
      __insertionAdapterOfRestaurantDeliveryEntity.insert(restaurants);
      __db.setTransactionSuccessful();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.setStatus(SpanStatus.OK);}
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
    }
  }

  // Stores delivery summaries atomically in restaurant_delivery_summary. This DAO has no clear
  // method for that table, so old rows stay until they are replaced by key.
  @Override
  public void insertDeliveryRestaurantSummaries(
      final List<DeliveryRestaurantSummaryEntity> deliveryRestaurantSummaries) {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each summary binds the same seven columns as the collection summaries.
      __insertionAdapterOfDeliveryRestaurantSummaryEntity.insert(deliveryRestaurantSummaries);
      __db.setTransactionSuccessful();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.setStatus(SpanStatus.OK);}
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
    }
  }

  // Stores delivery details atomically, with the same commit and rollback rules as the other
  // inserts.
  @Override
  public void insertDeliveryRestaurantDetails(
      final List<RestaurantDeliveryDetailsEntity> restaurants) {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the delivery details adapter with its 46-value binding.
      __insertionAdapterOfRestaurantDeliveryDetailsEntity.insert(restaurants);
      __db.setTransactionSuccessful();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.setStatus(SpanStatus.OK);}
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
    }
  }

  // Deletes every row of restaurant_collection inside a transaction. The shared statement is
  // acquired first and released in the outer finally, so it goes back for reuse even if
  // beginTransaction or the delete throws.
  @Override
  public void clearCollectionRestaurants() {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled DELETE for this call. The matching release in the outer
    // finally returns it so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCollectionRestaurants.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is returned by executeUpdateDelete but ignored. Clearing an
        // empty table succeeds and does nothing.
        _stmt.executeUpdateDelete();
        // Without this flag, endTransaction would roll the delete back and the rows would remain.
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.setStatus(SpanStatus.OK);}
      } finally {
        // Ends the transaction, and then the span is finished in the same inner finally, before
        // the statement is released.
        __db.endTransaction();
        if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      }
    } finally {
      // Returned in every outcome. Without this release, each later call would have to compile the
      // statement again.
      __preparedStmtOfClearCollectionRestaurants.release(_stmt);
    }
  }

  // Empties restaurant_collection_details. The acquire, transaction and release nesting is the
  // same as for clearing the collection list.
  @Override
  public void clearCollectionRestaurantDetails() {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCollectionRestaurantDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every details row. The row count is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.setStatus(SpanStatus.OK);}
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      }
    } finally {
      __preparedStmtOfClearCollectionRestaurantDetails.release(_stmt);
    }
  }

  // Empties restaurant_delivery_details with the same nested try/finally layout.
  @Override
  public void clearDeliveryRestaurantDetails() {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDeliveryRestaurantDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the unconditional DELETE. Zero deleted rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.setStatus(SpanStatus.OK);}
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      }
    } finally {
      __preparedStmtOfClearDeliveryRestaurantDetails.release(_stmt);
    }
  }

  // Empties restaurant_delivery. Delivery summaries are left as they are.
  @Override
  public void clearDeliveryRestaurants() {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDeliveryRestaurants.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes all delivery list rows inside the transaction opened just above.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.setStatus(SpanStatus.OK);}
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      }
    } finally {
      __preparedStmtOfClearDeliveryRestaurants.release(_stmt);
    }
  }

  // Returns a Single that reads the whole restaurant_collection table when it is subscribed, not
  // when this method is called. The query object is acquired here and shared by every
  // subscription. It is released in the callable's finalize instead of after each run, because the
  // Single may be subscribed again.
  @Override
  public Single<List<RestaurantCollectionEntity>> getCollectionRestaurants() {
    // No WHERE and no ORDER BY, so the list order is whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM restaurant_collection";
    // Zero bind arguments. The pooled query only carries the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's RxRoom.createSingle runs the callable on each subscription and emits its result.
    // Since the callable always returns a list, an empty table gives an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<RestaurantCollectionEntity>>() {
      @Override
      public List<RestaurantCollectionEntity> call() throws Exception {
        // The span is opened inside call(), so each subscription gets its own span timed around
        // the query, not around the creation of the Single.
        final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
        _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
        // Runs the query without copying the cursor and without a cancellation signal. Unlike the
        // synchronous reads, this path does not call assertNotSuspendingTransaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
          // fails if a name is absent from the result, for example after a table change that
          // dropped the column.
          final int _cursorIndexOfPhysicalRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantId");
          final int _cursorIndexOfVirtualRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantId");
          final int _cursorIndexOfVirtualRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantName");
          final int _cursorIndexOfPhysicalRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantName");
          final int _cursorIndexOfDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceKm");
          final int _cursorIndexOfDistanceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceOrder");
          final int _cursorIndexOfMenuVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "menuVersionNumber");
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
          final int _cursorIndexOfSkipToThisPhysicalRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "skipToThisPhysicalRestaurant");
          final int _cursorIndexOfGeneralRating = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRating");
          final int _cursorIndexOfGeneralRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRatingCount");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfUserRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userRatingCount");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUrl");
          final int _cursorIndexOfTimeZoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneCode");
          final int _cursorIndexOfRequireCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCustomerName");
          final int _cursorIndexOfVersionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "versionGuid");
          final int _cursorIndexOfHasConcessionStore = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConcessionStore");
          final int _cursorIndexOfIsoCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCurrency");
          final int _cursorIndexOfCuisineTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "cuisineTypes");
          final int _cursorIndexOfTipsConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsConfig");
          final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
          final int _cursorIndexOfBankCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCountryCode");
          // The list is sized from the cursor's row count, so adding the rows does not force it to
          // grow.
          final List<RestaurantCollectionEntity> _result = new ArrayList<RestaurantCollectionEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once,
          // and the loop is skipped for an empty table.
          while (_cursor.moveToNext()) {
            final RestaurantCollectionEntity _item;
            final long _tmpPhysicalRestaurantId;
            // The two ids are read without an isNull check, because the entity takes primitive
            // longs for them.
            _tmpPhysicalRestaurantId = _cursor.getLong(_cursorIndexOfPhysicalRestaurantId);
            final long _tmpVirtualRestaurantId;
            _tmpVirtualRestaurantId = _cursor.getLong(_cursorIndexOfVirtualRestaurantId);
            final String _tmpVirtualRestaurantName;
            // Nullable text columns map SQL NULL to Java null. Calling getString without this
            // check would leave the null handling to the cursor.
            if (_cursor.isNull(_cursorIndexOfVirtualRestaurantName)) {
              _tmpVirtualRestaurantName = null;
            } else {
              _tmpVirtualRestaurantName = _cursor.getString(_cursorIndexOfVirtualRestaurantName);
            }
            final String _tmpPhysicalRestaurantName;
            if (_cursor.isNull(_cursorIndexOfPhysicalRestaurantName)) {
              _tmpPhysicalRestaurantName = null;
            } else {
              _tmpPhysicalRestaurantName = _cursor.getString(_cursorIndexOfPhysicalRestaurantName);
            }
            final double _tmpDistanceKm;
            _tmpDistanceKm = _cursor.getDouble(_cursorIndexOfDistanceKm);
            final Integer _tmpDistanceOrder;
            // distanceOrder is the nullable counterpart of distanceKm. A stored NULL stays null,
            // and a stored 2 becomes Integer 2.
            if (_cursor.isNull(_cursorIndexOfDistanceOrder)) {
              _tmpDistanceOrder = null;
            } else {
              _tmpDistanceOrder = _cursor.getInt(_cursorIndexOfDistanceOrder);
            }
            final long _tmpMenuVersionNumber;
            _tmpMenuVersionNumber = _cursor.getLong(_cursorIndexOfMenuVersionNumber);
            final boolean _tmpIsOpen;
            final int _tmp;
            // Booleans are read back as "non-zero is true". A stored 1 gives true, 0 gives false,
            // and any other integer such as 2 also reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
            _tmpIsOpen = _tmp != 0;
            final boolean _tmpSkipToThisPhysicalRestaurant;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSkipToThisPhysicalRestaurant);
            _tmpSkipToThisPhysicalRestaurant = _tmp_1 != 0;
            final Double _tmpGeneralRating;
            if (_cursor.isNull(_cursorIndexOfGeneralRating)) {
              _tmpGeneralRating = null;
            } else {
              _tmpGeneralRating = _cursor.getDouble(_cursorIndexOfGeneralRating);
            }
            final int _tmpGeneralRatingCount;
            _tmpGeneralRatingCount = _cursor.getInt(_cursorIndexOfGeneralRatingCount);
            final Double _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
            }
            final int _tmpUserRatingCount;
            _tmpUserRatingCount = _cursor.getInt(_cursorIndexOfUserRatingCount);
            final String _tmpMenuId;
            if (_cursor.isNull(_cursorIndexOfMenuId)) {
              _tmpMenuId = null;
            } else {
              _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
            }
            final String _tmpMenuUrl;
            if (_cursor.isNull(_cursorIndexOfMenuUrl)) {
              _tmpMenuUrl = null;
            } else {
              _tmpMenuUrl = _cursor.getString(_cursorIndexOfMenuUrl);
            }
            final String _tmpTimeZoneCode;
            if (_cursor.isNull(_cursorIndexOfTimeZoneCode)) {
              _tmpTimeZoneCode = null;
            } else {
              _tmpTimeZoneCode = _cursor.getString(_cursorIndexOfTimeZoneCode);
            }
            final boolean _tmpRequireCustomerName;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRequireCustomerName);
            _tmpRequireCustomerName = _tmp_2 != 0;
            final String _tmpVersionGuid;
            if (_cursor.isNull(_cursorIndexOfVersionGuid)) {
              _tmpVersionGuid = null;
            } else {
              _tmpVersionGuid = _cursor.getString(_cursorIndexOfVersionGuid);
            }
            final Boolean _tmpHasConcessionStore;
            final Integer _tmp_3;
            // hasConcessionStore rebuilds the three states: NULL gives null, 0 gives false and any
            // other integer gives true.
            if (_cursor.isNull(_cursorIndexOfHasConcessionStore)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHasConcessionStore);
            }
            if (_tmp_3 == null) {
              _tmpHasConcessionStore = null;
            } else {
              _tmpHasConcessionStore = _tmp_3 != 0;
            }
            final String _tmpIsoCurrency;
            if (_cursor.isNull(_cursorIndexOfIsoCurrency)) {
              _tmpIsoCurrency = null;
            } else {
              _tmpIsoCurrency = _cursor.getString(_cursorIndexOfIsoCurrency);
            }
            final ArrayList<Cuisine> _tmpCuisineTypes;
            final String _tmp_4;
            // The raw cuisine text, or null for a NULL column, is handed to toCuisine. Whatever
            // that returns, including for null, becomes the entity's cuisine list.
            if (_cursor.isNull(_cursorIndexOfCuisineTypes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCuisineTypes);
            }
            _tmpCuisineTypes = __databaseTypeConverter.toCuisine(_tmp_4);
            final TipsConfig _tmpTipsConfig;
            final String _tmp_5;
            // The tips configuration text goes through toTipsConfig the same way, so a NULL column
            // reaches the converter as a Java null.
            if (_cursor.isNull(_cursorIndexOfTipsConfig)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTipsConfig);
            }
            _tmpTipsConfig = __databaseTypeConverter.toTipsConfig(_tmp_5);
            final String _tmpStripePublicKey;
            if (_cursor.isNull(_cursorIndexOfStripePublicKey)) {
              _tmpStripePublicKey = null;
            } else {
              _tmpStripePublicKey = _cursor.getString(_cursorIndexOfStripePublicKey);
            }
            final String _tmpBankCountryCode;
            if (_cursor.isNull(_cursorIndexOfBankCountryCode)) {
              _tmpBankCountryCode = null;
            } else {
              _tmpBankCountryCode = _cursor.getString(_cursorIndexOfBankCountryCode);
            }
            // The constructor is positional. These 24 arguments must follow the parameter order of
            // RestaurantCollectionEntity, which is also the column order used by the insert
            // statement.
            _item = new RestaurantCollectionEntity(_tmpPhysicalRestaurantId,_tmpVirtualRestaurantId,_tmpVirtualRestaurantName,_tmpPhysicalRestaurantName,_tmpDistanceKm,_tmpDistanceOrder,_tmpMenuVersionNumber,_tmpIsOpen,_tmpSkipToThisPhysicalRestaurant,_tmpGeneralRating,_tmpGeneralRatingCount,_tmpUserRating,_tmpUserRatingCount,_tmpMenuId,_tmpMenuUrl,_tmpTimeZoneCode,_tmpRequireCustomerName,_tmpVersionGuid,_tmpHasConcessionStore,_tmpIsoCurrency,_tmpCuisineTypes,_tmpTipsConfig,_tmpStripePublicKey,_tmpBankCountryCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and finishing the span happen on every exit. The pooled query is
          // deliberately not released here so that later subscriptions can reuse it.
          _cursor.close();
          if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled query back once the callable, and therefore the Single holding it, is
        // garbage collected. After that, the Single must not be subscribed again.
        _statement.release();
      }
    });
  }

  // Reads the same rows as getCollectionRestaurants, but on the calling thread and right away. The
  // pooled query is released in finally, so nothing is held after the method returns.
  @Override
  public List<RestaurantCollectionEntity> getCollectionRestaurantsSync() {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    final String _sql = "SELECT * FROM restaurant_collection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before querying, as the synchronous write methods do.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhysicalRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantId");
      final int _cursorIndexOfVirtualRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantId");
      final int _cursorIndexOfVirtualRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantName");
      final int _cursorIndexOfPhysicalRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantName");
      final int _cursorIndexOfDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceKm");
      final int _cursorIndexOfDistanceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceOrder");
      final int _cursorIndexOfMenuVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "menuVersionNumber");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfSkipToThisPhysicalRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "skipToThisPhysicalRestaurant");
      final int _cursorIndexOfGeneralRating = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRating");
      final int _cursorIndexOfGeneralRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRatingCount");
      final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
      final int _cursorIndexOfUserRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userRatingCount");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUrl");
      final int _cursorIndexOfTimeZoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneCode");
      final int _cursorIndexOfRequireCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCustomerName");
      final int _cursorIndexOfVersionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "versionGuid");
      final int _cursorIndexOfHasConcessionStore = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConcessionStore");
      final int _cursorIndexOfIsoCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCurrency");
      final int _cursorIndexOfCuisineTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "cuisineTypes");
      final int _cursorIndexOfTipsConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsConfig");
      final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
      final int _cursorIndexOfBankCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCountryCode");
      // Sized from the row count, as in the asynchronous variant.
      final List<RestaurantCollectionEntity> _result = new ArrayList<RestaurantCollectionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RestaurantCollectionEntity _item;
        final long _tmpPhysicalRestaurantId;
        _tmpPhysicalRestaurantId = _cursor.getLong(_cursorIndexOfPhysicalRestaurantId);
        final long _tmpVirtualRestaurantId;
        _tmpVirtualRestaurantId = _cursor.getLong(_cursorIndexOfVirtualRestaurantId);
        final String _tmpVirtualRestaurantName;
        if (_cursor.isNull(_cursorIndexOfVirtualRestaurantName)) {
          _tmpVirtualRestaurantName = null;
        } else {
          _tmpVirtualRestaurantName = _cursor.getString(_cursorIndexOfVirtualRestaurantName);
        }
        final String _tmpPhysicalRestaurantName;
        if (_cursor.isNull(_cursorIndexOfPhysicalRestaurantName)) {
          _tmpPhysicalRestaurantName = null;
        } else {
          _tmpPhysicalRestaurantName = _cursor.getString(_cursorIndexOfPhysicalRestaurantName);
        }
        final double _tmpDistanceKm;
        _tmpDistanceKm = _cursor.getDouble(_cursorIndexOfDistanceKm);
        final Integer _tmpDistanceOrder;
        if (_cursor.isNull(_cursorIndexOfDistanceOrder)) {
          _tmpDistanceOrder = null;
        } else {
          _tmpDistanceOrder = _cursor.getInt(_cursorIndexOfDistanceOrder);
        }
        final long _tmpMenuVersionNumber;
        _tmpMenuVersionNumber = _cursor.getLong(_cursorIndexOfMenuVersionNumber);
        final boolean _tmpIsOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        // Same non-zero-is-true rule as the asynchronous reader, so both methods return the same
        // value for the same row.
        _tmpIsOpen = _tmp != 0;
        final boolean _tmpSkipToThisPhysicalRestaurant;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSkipToThisPhysicalRestaurant);
        _tmpSkipToThisPhysicalRestaurant = _tmp_1 != 0;
        final Double _tmpGeneralRating;
        if (_cursor.isNull(_cursorIndexOfGeneralRating)) {
          _tmpGeneralRating = null;
        } else {
          _tmpGeneralRating = _cursor.getDouble(_cursorIndexOfGeneralRating);
        }
        final int _tmpGeneralRatingCount;
        _tmpGeneralRatingCount = _cursor.getInt(_cursorIndexOfGeneralRatingCount);
        final Double _tmpUserRating;
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null;
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
        }
        final int _tmpUserRatingCount;
        _tmpUserRatingCount = _cursor.getInt(_cursorIndexOfUserRatingCount);
        final String _tmpMenuId;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenuId = null;
        } else {
          _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
        }
        final String _tmpMenuUrl;
        if (_cursor.isNull(_cursorIndexOfMenuUrl)) {
          _tmpMenuUrl = null;
        } else {
          _tmpMenuUrl = _cursor.getString(_cursorIndexOfMenuUrl);
        }
        final String _tmpTimeZoneCode;
        if (_cursor.isNull(_cursorIndexOfTimeZoneCode)) {
          _tmpTimeZoneCode = null;
        } else {
          _tmpTimeZoneCode = _cursor.getString(_cursorIndexOfTimeZoneCode);
        }
        final boolean _tmpRequireCustomerName;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRequireCustomerName);
        _tmpRequireCustomerName = _tmp_2 != 0;
        final String _tmpVersionGuid;
        if (_cursor.isNull(_cursorIndexOfVersionGuid)) {
          _tmpVersionGuid = null;
        } else {
          _tmpVersionGuid = _cursor.getString(_cursorIndexOfVersionGuid);
        }
        final Boolean _tmpHasConcessionStore;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHasConcessionStore)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHasConcessionStore);
        }
        if (_tmp_3 == null) {
          _tmpHasConcessionStore = null;
        } else {
          _tmpHasConcessionStore = _tmp_3 != 0;
        }
        final String _tmpIsoCurrency;
        if (_cursor.isNull(_cursorIndexOfIsoCurrency)) {
          _tmpIsoCurrency = null;
        } else {
          _tmpIsoCurrency = _cursor.getString(_cursorIndexOfIsoCurrency);
        }
        final ArrayList<Cuisine> _tmpCuisineTypes;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCuisineTypes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCuisineTypes);
        }
        _tmpCuisineTypes = __databaseTypeConverter.toCuisine(_tmp_4);
        final TipsConfig _tmpTipsConfig;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTipsConfig)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTipsConfig);
        }
        _tmpTipsConfig = __databaseTypeConverter.toTipsConfig(_tmp_5);
        final String _tmpStripePublicKey;
        if (_cursor.isNull(_cursorIndexOfStripePublicKey)) {
          _tmpStripePublicKey = null;
        } else {
          _tmpStripePublicKey = _cursor.getString(_cursorIndexOfStripePublicKey);
        }
        final String _tmpBankCountryCode;
        if (_cursor.isNull(_cursorIndexOfBankCountryCode)) {
          _tmpBankCountryCode = null;
        } else {
          _tmpBankCountryCode = _cursor.getString(_cursorIndexOfBankCountryCode);
        }
        // Same positional constructor call as the asynchronous reader. Both must change together
        // if the entity's constructor changes.
        _item = new RestaurantCollectionEntity(_tmpPhysicalRestaurantId,_tmpVirtualRestaurantId,_tmpVirtualRestaurantName,_tmpPhysicalRestaurantName,_tmpDistanceKm,_tmpDistanceOrder,_tmpMenuVersionNumber,_tmpIsOpen,_tmpSkipToThisPhysicalRestaurant,_tmpGeneralRating,_tmpGeneralRatingCount,_tmpUserRating,_tmpUserRatingCount,_tmpMenuId,_tmpMenuUrl,_tmpTimeZoneCode,_tmpRequireCustomerName,_tmpVersionGuid,_tmpHasConcessionStore,_tmpIsoCurrency,_tmpCuisineTypes,_tmpTipsConfig,_tmpStripePublicKey,_tmpBankCountryCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      // The statement is released after the cursor is closed, so the pooled query is only reused
      // once its cursor is gone.
      _statement.release();
    }
  }

  // Looks up one details row by the pair of restaurant ids and returns null when none matches. The
  // parameters are declared physical then virtual, but the SQL compares virtualRestaurantId first,
  // so binding follows the placeholders, not the parameter order.
  @Override
  public RestaurantCollectionDetailsEntity getCollectionDetailsById(long physicalRestaurantId,
      long virtualRestaurantId) {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    // Both conditions must hold. With no ORDER BY, if several rows match the pair, the one
    // returned depends on the order SQLite produces them in.
    final String _sql = "SELECT * FROM restaurant_collection_details WHERE virtualRestaurantId = ? and physicalRestaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder belongs to virtualRestaurantId. For example, a call with (physical 7,
    // virtual 42) binds 42 to placeholder 1 and 7 to placeholder 2.
    _statement.bindLong(_argIndex, virtualRestaurantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, physicalRestaurantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 46 detail columns are looked up by name. A missing one throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVirtualRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantId");
      final int _cursorIndexOfPhysicalRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantId");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMinOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrder");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfDisplayPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPhoneNumber");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfOpenTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "openTimeHour");
      final int _cursorIndexOfOpenTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "openTimeMinute");
      final int _cursorIndexOfOpenTimeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "openTimeMessage");
      final int _cursorIndexOfAcceptCardOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptCardOrders");
      final int _cursorIndexOfAcceptCashOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptCashOrders");
      final int _cursorIndexOfMenuMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "menuMessage");
      final int _cursorIndexOfPppImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pppImageUrl");
      final int _cursorIndexOfChefNote = CursorUtil.getColumnIndexOrThrow(_cursor, "chefNote");
      final int _cursorIndexOfAllowChefNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowChefNotes");
      final int _cursorIndexOfAllowVouchers = CursorUtil.getColumnIndexOrThrow(_cursor, "allowVouchers");
      final int _cursorIndexOfDeliveryFee = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFee");
      final int _cursorIndexOfPhysicalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalAddress");
      final int _cursorIndexOfPercentVat = CursorUtil.getColumnIndexOrThrow(_cursor, "percentVat");
      final int _cursorIndexOfFixedVat = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedVat");
      final int _cursorIndexOfPercentVatCash = CursorUtil.getColumnIndexOrThrow(_cursor, "percentVatCash");
      final int _cursorIndexOfFixedVatCash = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedVatCash");
      final int _cursorIndexOfSecondsUntilRestaurantOpens = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsUntilRestaurantOpens");
      final int _cursorIndexOfSecondsUntilRestaurantCloses = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsUntilRestaurantCloses");
      final int _cursorIndexOfPreorderTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderTimes");
      final int _cursorIndexOfPreorderTimesRequireExplicitSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderTimesRequireExplicitSelect");
      final int _cursorIndexOfPickupLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupLocationType");
      final int _cursorIndexOfAllowPreOrdersAndTableService = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPreOrdersAndTableService");
      final int _cursorIndexOfDisplayTax = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTax");
      final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTableServiceCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "tableServiceCategory");
      final int _cursorIndexOfDeliveryFeeTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFeeTaxAmount");
      final int _cursorIndexOfTipTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tipTaxRate");
      final int _cursorIndexOfPickupLocationOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupLocationOptions");
      final int _cursorIndexOfLocationServicePercentFeeCard = CursorUtil.getColumnIndexOrThrow(_cursor, "locationServicePercentFeeCard");
      final int _cursorIndexOfLocationServiceFixedFeeCard = CursorUtil.getColumnIndexOrThrow(_cursor, "locationServiceFixedFeeCard");
      final int _cursorIndexOfLocationServicePercentFeeCash = CursorUtil.getColumnIndexOrThrow(_cursor, "locationServicePercentFeeCash");
      final int _cursorIndexOfLocationServiceFixedFeeCash = CursorUtil.getColumnIndexOrThrow(_cursor, "locationServiceFixedFeeCash");
      final int _cursorIndexOfTimeZoneInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneInfoId");
      final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
      final int _cursorIndexOfBankCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCountryCode");
      final RestaurantCollectionDetailsEntity _result;
      // Only the first row is read. moveToFirst returns false for an empty result, which sends
      // control to the null branch.
      if (_cursor.moveToFirst()) {
        // Details entities are built with a no-argument constructor and filled through setters,
        // unlike the list and summary entities, which take every value in their constructor.
        _result = new RestaurantCollectionDetailsEntity();
        final Long _tmpId;
        // Even the id is read as a nullable Long, so a NULL stored by the insert comes back as
        // null instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpVirtualRestaurantId;
        if (_cursor.isNull(_cursorIndexOfVirtualRestaurantId)) {
          _tmpVirtualRestaurantId = null;
        } else {
          _tmpVirtualRestaurantId = _cursor.getLong(_cursorIndexOfVirtualRestaurantId);
        }
        _result.setVirtualRestaurantId(_tmpVirtualRestaurantId);
        final Long _tmpPhysicalRestaurantId;
        if (_cursor.isNull(_cursorIndexOfPhysicalRestaurantId)) {
          _tmpPhysicalRestaurantId = null;
        } else {
          _tmpPhysicalRestaurantId = _cursor.getLong(_cursorIndexOfPhysicalRestaurantId);
        }
        _result.setPhysicalRestaurantId(_tmpPhysicalRestaurantId);
        final Integer _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getInt(_cursorIndexOfDeliveryType);
        }
        _result.setDeliveryType(_tmpDeliveryType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Double _tmpMinOrder;
        if (_cursor.isNull(_cursorIndexOfMinOrder)) {
          _tmpMinOrder = null;
        } else {
          _tmpMinOrder = _cursor.getDouble(_cursorIndexOfMinOrder);
        }
        _result.setMinOrder(_tmpMinOrder);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpDisplayPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfDisplayPhoneNumber)) {
          _tmpDisplayPhoneNumber = null;
        } else {
          _tmpDisplayPhoneNumber = _cursor.getString(_cursorIndexOfDisplayPhoneNumber);
        }
        _result.setDisplayPhoneNumber(_tmpDisplayPhoneNumber);
        // open goes through the three-state mapping: NULL gives null, 0 gives false and any other
        // integer gives true. The same applies to every other nullable flag in this row.
        final Boolean _tmpOpen;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOpen);
        }
        if (_tmp == null) {
          _tmpOpen = null;
        } else {
          _tmpOpen = _tmp != 0;
        }
        _result.setOpen(_tmpOpen);
        // The hour and minute are restored separately. Either one can be null while the other has
        // a value.
        final Integer _tmpOpenTimeHour;
        if (_cursor.isNull(_cursorIndexOfOpenTimeHour)) {
          _tmpOpenTimeHour = null;
        } else {
          _tmpOpenTimeHour = _cursor.getInt(_cursorIndexOfOpenTimeHour);
        }
        _result.setOpenTimeHour(_tmpOpenTimeHour);
        final Integer _tmpOpenTimeMinute;
        if (_cursor.isNull(_cursorIndexOfOpenTimeMinute)) {
          _tmpOpenTimeMinute = null;
        } else {
          _tmpOpenTimeMinute = _cursor.getInt(_cursorIndexOfOpenTimeMinute);
        }
        _result.setOpenTimeMinute(_tmpOpenTimeMinute);
        final String _tmpOpenTimeMessage;
        if (_cursor.isNull(_cursorIndexOfOpenTimeMessage)) {
          _tmpOpenTimeMessage = null;
        } else {
          _tmpOpenTimeMessage = _cursor.getString(_cursorIndexOfOpenTimeMessage);
        }
        _result.setOpenTimeMessage(_tmpOpenTimeMessage);
        final Boolean _tmpAcceptCardOrders;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAcceptCardOrders)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAcceptCardOrders);
        }
        if (_tmp_1 == null) {
          _tmpAcceptCardOrders = null;
        } else {
          _tmpAcceptCardOrders = _tmp_1 != 0;
        }
        _result.setAcceptCardOrders(_tmpAcceptCardOrders);
        final Boolean _tmpAcceptCashOrders;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAcceptCashOrders)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAcceptCashOrders);
        }
        if (_tmp_2 == null) {
          _tmpAcceptCashOrders = null;
        } else {
          _tmpAcceptCashOrders = _tmp_2 != 0;
        }
        _result.setAcceptCashOrders(_tmpAcceptCashOrders);
        final String _tmpMenuMessage;
        if (_cursor.isNull(_cursorIndexOfMenuMessage)) {
          _tmpMenuMessage = null;
        } else {
          _tmpMenuMessage = _cursor.getString(_cursorIndexOfMenuMessage);
        }
        _result.setMenuMessage(_tmpMenuMessage);
        final String _tmpPppImageUrl;
        if (_cursor.isNull(_cursorIndexOfPppImageUrl)) {
          _tmpPppImageUrl = null;
        } else {
          _tmpPppImageUrl = _cursor.getString(_cursorIndexOfPppImageUrl);
        }
        _result.setPppImageUrl(_tmpPppImageUrl);
        final String _tmpChefNote;
        if (_cursor.isNull(_cursorIndexOfChefNote)) {
          _tmpChefNote = null;
        } else {
          _tmpChefNote = _cursor.getString(_cursorIndexOfChefNote);
        }
        _result.setChefNote(_tmpChefNote);
        final Boolean _tmpAllowChefNotes;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllowChefNotes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfAllowChefNotes);
        }
        if (_tmp_3 == null) {
          _tmpAllowChefNotes = null;
        } else {
          _tmpAllowChefNotes = _tmp_3 != 0;
        }
        _result.setAllowChefNotes(_tmpAllowChefNotes);
        final Boolean _tmpAllowVouchers;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAllowVouchers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAllowVouchers);
        }
        if (_tmp_4 == null) {
          _tmpAllowVouchers = null;
        } else {
          _tmpAllowVouchers = _tmp_4 != 0;
        }
        _result.setAllowVouchers(_tmpAllowVouchers);
        final Double _tmpDeliveryFee;
        if (_cursor.isNull(_cursorIndexOfDeliveryFee)) {
          _tmpDeliveryFee = null;
        } else {
          _tmpDeliveryFee = _cursor.getDouble(_cursorIndexOfDeliveryFee);
        }
        _result.setDeliveryFee(_tmpDeliveryFee);
        final String _tmpPhysicalAddress;
        if (_cursor.isNull(_cursorIndexOfPhysicalAddress)) {
          _tmpPhysicalAddress = null;
        } else {
          _tmpPhysicalAddress = _cursor.getString(_cursorIndexOfPhysicalAddress);
        }
        _result.setPhysicalAddress(_tmpPhysicalAddress);
        final Double _tmpPercentVat;
        if (_cursor.isNull(_cursorIndexOfPercentVat)) {
          _tmpPercentVat = null;
        } else {
          _tmpPercentVat = _cursor.getDouble(_cursorIndexOfPercentVat);
        }
        _result.setPercentVat(_tmpPercentVat);
        final Double _tmpFixedVat;
        if (_cursor.isNull(_cursorIndexOfFixedVat)) {
          _tmpFixedVat = null;
        } else {
          _tmpFixedVat = _cursor.getDouble(_cursorIndexOfFixedVat);
        }
        _result.setFixedVat(_tmpFixedVat);
        final Double _tmpPercentVatCash;
        if (_cursor.isNull(_cursorIndexOfPercentVatCash)) {
          _tmpPercentVatCash = null;
        } else {
          _tmpPercentVatCash = _cursor.getDouble(_cursorIndexOfPercentVatCash);
        }
        _result.setPercentVatCash(_tmpPercentVatCash);
        final Double _tmpFixedVatCash;
        if (_cursor.isNull(_cursorIndexOfFixedVatCash)) {
          _tmpFixedVatCash = null;
        } else {
          _tmpFixedVatCash = _cursor.getDouble(_cursorIndexOfFixedVatCash);
        }
        _result.setFixedVatCash(_tmpFixedVatCash);
        // The countdowns are returned exactly as they were stored. They reflect the time of the
        // insert, not the time of this read.
        final Long _tmpSecondsUntilRestaurantOpens;
        if (_cursor.isNull(_cursorIndexOfSecondsUntilRestaurantOpens)) {
          _tmpSecondsUntilRestaurantOpens = null;
        } else {
          _tmpSecondsUntilRestaurantOpens = _cursor.getLong(_cursorIndexOfSecondsUntilRestaurantOpens);
        }
        _result.setSecondsUntilRestaurantOpens(_tmpSecondsUntilRestaurantOpens);
        final Long _tmpSecondsUntilRestaurantCloses;
        if (_cursor.isNull(_cursorIndexOfSecondsUntilRestaurantCloses)) {
          _tmpSecondsUntilRestaurantCloses = null;
        } else {
          _tmpSecondsUntilRestaurantCloses = _cursor.getLong(_cursorIndexOfSecondsUntilRestaurantCloses);
        }
        _result.setSecondsUntilRestaurantCloses(_tmpSecondsUntilRestaurantCloses);
        final String _tmpPreorderTimes;
        if (_cursor.isNull(_cursorIndexOfPreorderTimes)) {
          _tmpPreorderTimes = null;
        } else {
          _tmpPreorderTimes = _cursor.getString(_cursorIndexOfPreorderTimes);
        }
        _result.setPreorderTimes(_tmpPreorderTimes);
        final Boolean _tmpPreorderTimesRequireExplicitSelect;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPreorderTimesRequireExplicitSelect)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPreorderTimesRequireExplicitSelect);
        }
        if (_tmp_5 == null) {
          _tmpPreorderTimesRequireExplicitSelect = null;
        } else {
          _tmpPreorderTimesRequireExplicitSelect = _tmp_5 != 0;
        }
        _result.setPreorderTimesRequireExplicitSelect(_tmpPreorderTimesRequireExplicitSelect);
        final String _tmpPickupLocationType;
        if (_cursor.isNull(_cursorIndexOfPickupLocationType)) {
          _tmpPickupLocationType = null;
        } else {
          _tmpPickupLocationType = _cursor.getString(_cursorIndexOfPickupLocationType);
        }
        _result.setPickupLocationType(_tmpPickupLocationType);
        final Boolean _tmpAllowPreOrdersAndTableService;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAllowPreOrdersAndTableService)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfAllowPreOrdersAndTableService);
        }
        if (_tmp_6 == null) {
          _tmpAllowPreOrdersAndTableService = null;
        } else {
          _tmpAllowPreOrdersAndTableService = _tmp_6 != 0;
        }
        _result.setAllowPreOrdersAndTableService(_tmpAllowPreOrdersAndTableService);
        final Boolean _tmpDisplayTax;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDisplayTax)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDisplayTax);
        }
        if (_tmp_7 == null) {
          _tmpDisplayTax = null;
        } else {
          _tmpDisplayTax = _tmp_7 != 0;
        }
        _result.setDisplayTax(_tmpDisplayTax);
        final Integer _tmpTaxType;
        if (_cursor.isNull(_cursorIndexOfTaxType)) {
          _tmpTaxType = null;
        } else {
          _tmpTaxType = _cursor.getInt(_cursorIndexOfTaxType);
        }
        _result.setTaxType(_tmpTaxType);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        final Integer _tmpTableServiceCategory;
        if (_cursor.isNull(_cursorIndexOfTableServiceCategory)) {
          _tmpTableServiceCategory = null;
        } else {
          _tmpTableServiceCategory = _cursor.getInt(_cursorIndexOfTableServiceCategory);
        }
        _result.setTableServiceCategory(_tmpTableServiceCategory);
        final Double _tmpDeliveryFeeTaxAmount;
        if (_cursor.isNull(_cursorIndexOfDeliveryFeeTaxAmount)) {
          _tmpDeliveryFeeTaxAmount = null;
        } else {
          _tmpDeliveryFeeTaxAmount = _cursor.getDouble(_cursorIndexOfDeliveryFeeTaxAmount);
        }
        _result.setDeliveryFeeTaxAmount(_tmpDeliveryFeeTaxAmount);
        final Double _tmpTipTaxRate;
        if (_cursor.isNull(_cursorIndexOfTipTaxRate)) {
          _tmpTipTaxRate = null;
        } else {
          _tmpTipTaxRate = _cursor.getDouble(_cursorIndexOfTipTaxRate);
        }
        _result.setTipTaxRate(_tmpTipTaxRate);
        final String _tmpPickupLocationOptions;
        if (_cursor.isNull(_cursorIndexOfPickupLocationOptions)) {
          _tmpPickupLocationOptions = null;
        } else {
          _tmpPickupLocationOptions = _cursor.getString(_cursorIndexOfPickupLocationOptions);
        }
        _result.setPickupLocationOptions(_tmpPickupLocationOptions);
        final Double _tmpLocationServicePercentFeeCard;
        if (_cursor.isNull(_cursorIndexOfLocationServicePercentFeeCard)) {
          _tmpLocationServicePercentFeeCard = null;
        } else {
          _tmpLocationServicePercentFeeCard = _cursor.getDouble(_cursorIndexOfLocationServicePercentFeeCard);
        }
        _result.setLocationServicePercentFeeCard(_tmpLocationServicePercentFeeCard);
        final Double _tmpLocationServiceFixedFeeCard;
        if (_cursor.isNull(_cursorIndexOfLocationServiceFixedFeeCard)) {
          _tmpLocationServiceFixedFeeCard = null;
        } else {
          _tmpLocationServiceFixedFeeCard = _cursor.getDouble(_cursorIndexOfLocationServiceFixedFeeCard);
        }
        _result.setLocationServiceFixedFeeCard(_tmpLocationServiceFixedFeeCard);
        final Double _tmpLocationServicePercentFeeCash;
        if (_cursor.isNull(_cursorIndexOfLocationServicePercentFeeCash)) {
          _tmpLocationServicePercentFeeCash = null;
        } else {
          _tmpLocationServicePercentFeeCash = _cursor.getDouble(_cursorIndexOfLocationServicePercentFeeCash);
        }
        _result.setLocationServicePercentFeeCash(_tmpLocationServicePercentFeeCash);
        final Double _tmpLocationServiceFixedFeeCash;
        if (_cursor.isNull(_cursorIndexOfLocationServiceFixedFeeCash)) {
          _tmpLocationServiceFixedFeeCash = null;
        } else {
          _tmpLocationServiceFixedFeeCash = _cursor.getDouble(_cursorIndexOfLocationServiceFixedFeeCash);
        }
        _result.setLocationServiceFixedFeeCash(_tmpLocationServiceFixedFeeCash);
        final String _tmpTimeZoneInfoId;
        if (_cursor.isNull(_cursorIndexOfTimeZoneInfoId)) {
          _tmpTimeZoneInfoId = null;
        } else {
          _tmpTimeZoneInfoId = _cursor.getString(_cursorIndexOfTimeZoneInfoId);
        }
        _result.setTimeZoneInfoId(_tmpTimeZoneInfoId);
        final String _tmpStripePublicKey;
        if (_cursor.isNull(_cursorIndexOfStripePublicKey)) {
          _tmpStripePublicKey = null;
        } else {
          _tmpStripePublicKey = _cursor.getString(_cursorIndexOfStripePublicKey);
        }
        _result.setStripePublicKey(_tmpStripePublicKey);
        final String _tmpBankCountryCode;
        if (_cursor.isNull(_cursorIndexOfBankCountryCode)) {
          _tmpBankCountryCode = null;
        } else {
          _tmpBankCountryCode = _cursor.getString(_cursorIndexOfBankCountryCode);
        }
        _result.setBankCountryCode(_tmpBankCountryCode);
      } else {
        // No matching row gives null, not an exception. Callers must handle a missing details
        // record.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      // The pooled query is released after the cursor is closed, on every exit path.
      _statement.release();
    }
  }

  // Finds a collection restaurant by its physical id alone. If several rows share that physical id
  // with different virtual ids, only one is returned, and which one depends on SQLite's row order
  // since there is no ORDER BY.
  @Override
  public RestaurantCollectionEntity getCollectionRestaurantById(long physicalRestaurantId) {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    final String _sql = "SELECT * FROM restaurant_collection WHERE physicalRestaurantId = ?";
    // One bind argument, the physical id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, physicalRestaurantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhysicalRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantId");
      final int _cursorIndexOfVirtualRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantId");
      final int _cursorIndexOfVirtualRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantName");
      final int _cursorIndexOfPhysicalRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantName");
      final int _cursorIndexOfDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceKm");
      final int _cursorIndexOfDistanceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceOrder");
      final int _cursorIndexOfMenuVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "menuVersionNumber");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfSkipToThisPhysicalRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "skipToThisPhysicalRestaurant");
      final int _cursorIndexOfGeneralRating = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRating");
      final int _cursorIndexOfGeneralRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRatingCount");
      final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
      final int _cursorIndexOfUserRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userRatingCount");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUrl");
      final int _cursorIndexOfTimeZoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneCode");
      final int _cursorIndexOfRequireCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCustomerName");
      final int _cursorIndexOfVersionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "versionGuid");
      final int _cursorIndexOfHasConcessionStore = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConcessionStore");
      final int _cursorIndexOfIsoCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCurrency");
      final int _cursorIndexOfCuisineTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "cuisineTypes");
      final int _cursorIndexOfTipsConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsConfig");
      final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
      final int _cursorIndexOfBankCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCountryCode");
      final RestaurantCollectionEntity _result;
      // When the first row exists, it is mapped the same way as in the list reader. Otherwise the
      // result is null.
      if (_cursor.moveToFirst()) {
        final long _tmpPhysicalRestaurantId;
        _tmpPhysicalRestaurantId = _cursor.getLong(_cursorIndexOfPhysicalRestaurantId);
        final long _tmpVirtualRestaurantId;
        _tmpVirtualRestaurantId = _cursor.getLong(_cursorIndexOfVirtualRestaurantId);
        final String _tmpVirtualRestaurantName;
        if (_cursor.isNull(_cursorIndexOfVirtualRestaurantName)) {
          _tmpVirtualRestaurantName = null;
        } else {
          _tmpVirtualRestaurantName = _cursor.getString(_cursorIndexOfVirtualRestaurantName);
        }
        final String _tmpPhysicalRestaurantName;
        if (_cursor.isNull(_cursorIndexOfPhysicalRestaurantName)) {
          _tmpPhysicalRestaurantName = null;
        } else {
          _tmpPhysicalRestaurantName = _cursor.getString(_cursorIndexOfPhysicalRestaurantName);
        }
        final double _tmpDistanceKm;
        _tmpDistanceKm = _cursor.getDouble(_cursorIndexOfDistanceKm);
        final Integer _tmpDistanceOrder;
        if (_cursor.isNull(_cursorIndexOfDistanceOrder)) {
          _tmpDistanceOrder = null;
        } else {
          _tmpDistanceOrder = _cursor.getInt(_cursorIndexOfDistanceOrder);
        }
        final long _tmpMenuVersionNumber;
        _tmpMenuVersionNumber = _cursor.getLong(_cursorIndexOfMenuVersionNumber);
        final boolean _tmpIsOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        // The same non-zero-is-true rule as the list readers.
        _tmpIsOpen = _tmp != 0;
        final boolean _tmpSkipToThisPhysicalRestaurant;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSkipToThisPhysicalRestaurant);
        _tmpSkipToThisPhysicalRestaurant = _tmp_1 != 0;
        final Double _tmpGeneralRating;
        if (_cursor.isNull(_cursorIndexOfGeneralRating)) {
          _tmpGeneralRating = null;
        } else {
          _tmpGeneralRating = _cursor.getDouble(_cursorIndexOfGeneralRating);
        }
        final int _tmpGeneralRatingCount;
        _tmpGeneralRatingCount = _cursor.getInt(_cursorIndexOfGeneralRatingCount);
        final Double _tmpUserRating;
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null;
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
        }
        final int _tmpUserRatingCount;
        _tmpUserRatingCount = _cursor.getInt(_cursorIndexOfUserRatingCount);
        final String _tmpMenuId;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenuId = null;
        } else {
          _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
        }
        final String _tmpMenuUrl;
        if (_cursor.isNull(_cursorIndexOfMenuUrl)) {
          _tmpMenuUrl = null;
        } else {
          _tmpMenuUrl = _cursor.getString(_cursorIndexOfMenuUrl);
        }
        final String _tmpTimeZoneCode;
        if (_cursor.isNull(_cursorIndexOfTimeZoneCode)) {
          _tmpTimeZoneCode = null;
        } else {
          _tmpTimeZoneCode = _cursor.getString(_cursorIndexOfTimeZoneCode);
        }
        final boolean _tmpRequireCustomerName;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRequireCustomerName);
        _tmpRequireCustomerName = _tmp_2 != 0;
        final String _tmpVersionGuid;
        if (_cursor.isNull(_cursorIndexOfVersionGuid)) {
          _tmpVersionGuid = null;
        } else {
          _tmpVersionGuid = _cursor.getString(_cursorIndexOfVersionGuid);
        }
        final Boolean _tmpHasConcessionStore;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHasConcessionStore)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHasConcessionStore);
        }
        if (_tmp_3 == null) {
          _tmpHasConcessionStore = null;
        } else {
          _tmpHasConcessionStore = _tmp_3 != 0;
        }
        final String _tmpIsoCurrency;
        if (_cursor.isNull(_cursorIndexOfIsoCurrency)) {
          _tmpIsoCurrency = null;
        } else {
          _tmpIsoCurrency = _cursor.getString(_cursorIndexOfIsoCurrency);
        }
        final ArrayList<Cuisine> _tmpCuisineTypes;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCuisineTypes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCuisineTypes);
        }
        _tmpCuisineTypes = __databaseTypeConverter.toCuisine(_tmp_4);
        final TipsConfig _tmpTipsConfig;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTipsConfig)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTipsConfig);
        }
        _tmpTipsConfig = __databaseTypeConverter.toTipsConfig(_tmp_5);
        final String _tmpStripePublicKey;
        if (_cursor.isNull(_cursorIndexOfStripePublicKey)) {
          _tmpStripePublicKey = null;
        } else {
          _tmpStripePublicKey = _cursor.getString(_cursorIndexOfStripePublicKey);
        }
        final String _tmpBankCountryCode;
        if (_cursor.isNull(_cursorIndexOfBankCountryCode)) {
          _tmpBankCountryCode = null;
        } else {
          _tmpBankCountryCode = _cursor.getString(_cursorIndexOfBankCountryCode);
        }
        // Built with the same 24-argument positional constructor as the list readers.
        _result = new RestaurantCollectionEntity(_tmpPhysicalRestaurantId,_tmpVirtualRestaurantId,_tmpVirtualRestaurantName,_tmpPhysicalRestaurantName,_tmpDistanceKm,_tmpDistanceOrder,_tmpMenuVersionNumber,_tmpIsOpen,_tmpSkipToThisPhysicalRestaurant,_tmpGeneralRating,_tmpGeneralRatingCount,_tmpUserRating,_tmpUserRatingCount,_tmpMenuId,_tmpMenuUrl,_tmpTimeZoneCode,_tmpRequireCustomerName,_tmpVersionGuid,_tmpHasConcessionStore,_tmpIsoCurrency,_tmpCuisineTypes,_tmpTipsConfig,_tmpStripePublicKey,_tmpBankCountryCode);
      } else {
        // A physical id with no row yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      _statement.release();
    }
  }

  // Looks up a summary in restaurant_collection_summary by both ids and maps it into a
  // DeliveryRestaurantSummaryEntity. This is possible because both summary tables have the same
  // seven columns. Placeholder 1 is the virtual id and placeholder 2 the physical id, matching the
  // parameter order here.
  @Override
  public DeliveryRestaurantSummaryEntity getCollectionRestaurantSummaryById(long virtualRestaurantId,
      long physicalRestaurantId) {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    // Both ids must match. A table holding only the virtual id for that physical id returns null.
    final String _sql = "SELECT * FROM restaurant_collection_summary WHERE virtualRestaurantId = ? and physicalRestaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualRestaurantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, physicalRestaurantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVirtualRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantId");
      final int _cursorIndexOfPhysicalRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantId");
      final int _cursorIndexOfRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfVersionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "versionGuid");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      // The seven summary columns are looked up by name, so the mapping does not depend on the
      // order in which the SELECT * returns them.
      final int _cursorIndexOfHasMenuZones = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMenuZones");
      final DeliveryRestaurantSummaryEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpVirtualRestaurantId;
        _tmpVirtualRestaurantId = _cursor.getLong(_cursorIndexOfVirtualRestaurantId);
        final long _tmpPhysicalRestaurantId;
        _tmpPhysicalRestaurantId = _cursor.getLong(_cursorIndexOfPhysicalRestaurantId);
        final String _tmpRestaurantName;
        if (_cursor.isNull(_cursorIndexOfRestaurantName)) {
          _tmpRestaurantName = null;
        } else {
          _tmpRestaurantName = _cursor.getString(_cursorIndexOfRestaurantName);
        }
        final double _tmpDistance;
        // distance is read as a primitive double with no isNull check, matching the primitive
        // bound by the insert adapter.
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final String _tmpVersionGuid;
        if (_cursor.isNull(_cursorIndexOfVersionGuid)) {
          _tmpVersionGuid = null;
        } else {
          _tmpVersionGuid = _cursor.getString(_cursorIndexOfVersionGuid);
        }
        final String _tmpMenuId;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenuId = null;
        } else {
          _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
        }
        final boolean _tmpHasMenuZones;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMenuZones);
        // hasMenuZones comes back as true for any non-zero stored value.
        _tmpHasMenuZones = _tmp != 0;
        // Positional constructor: virtual id, physical id, name, distance, versionGuid, menuId,
        // hasMenuZones.
        _result = new DeliveryRestaurantSummaryEntity(_tmpVirtualRestaurantId,_tmpPhysicalRestaurantId,_tmpRestaurantName,_tmpDistance,_tmpVersionGuid,_tmpMenuId,_tmpHasMenuZones);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      _statement.release();
    }
  }

  // Returns a Single over the whole restaurant_delivery table. As with the collection variant, the
  // query runs when subscribed, each subscription reuses the same pooled query, and finalize
  // releases it.
  @Override
  public Single<List<RestaurantDeliveryEntity>> getDeliveryRestaurants() {
    final String _sql = "SELECT * FROM restaurant_delivery";
    // No arguments to bind. The same query object serves every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RestaurantDeliveryEntity>>() {
      @Override
      public List<RestaurantDeliveryEntity> call() throws Exception {
        // One span per subscription, opened when the work actually runs.
        final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
        _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
        // This path does not call assertNotSuspendingTransaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are taken from the delivery list column names, which differ from the
          // collection list in places (skipToThisVirtualRestaurant, userOutsideDeliveryZone,
          // isFreeDelivery, deliveryNote).
          final int _cursorIndexOfVirtualRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantId");
          final int _cursorIndexOfPhysicalRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMenuVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "menuVersionNumber");
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
          final int _cursorIndexOfUserOutsideDeliveryZone = CursorUtil.getColumnIndexOrThrow(_cursor, "userOutsideDeliveryZone");
          final int _cursorIndexOfIsFreeDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeDelivery");
          final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNote");
          final int _cursorIndexOfGeneralRating = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRating");
          final int _cursorIndexOfGeneralRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRatingCount");
          final int _cursorIndexOfDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceKm");
          final int _cursorIndexOfDistanceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceOrder");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfUserRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userRatingCount");
          final int _cursorIndexOfSkipToThisVirtualRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "skipToThisVirtualRestaurant");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUrl");
          final int _cursorIndexOfTimeZoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneCode");
          final int _cursorIndexOfRequireCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCustomerName");
          final int _cursorIndexOfVersionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "versionGuid");
          final int _cursorIndexOfHasConcessionStore = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConcessionStore");
          final int _cursorIndexOfIsoCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCurrency");
          final int _cursorIndexOfCuisineTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "cuisineTypes");
          final int _cursorIndexOfTipsConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsConfig");
          final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
          final int _cursorIndexOfBankCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCountryCode");
          // The list is sized from the cursor's row count.
          final List<RestaurantDeliveryEntity> _result = new ArrayList<RestaurantDeliveryEntity>(_cursor.getCount());
          // An empty table produces an empty list, which the Single emits as a successful result.
          while (_cursor.moveToNext()) {
            final RestaurantDeliveryEntity _item;
            final long _tmpVirtualRestaurantId;
            _tmpVirtualRestaurantId = _cursor.getLong(_cursorIndexOfVirtualRestaurantId);
            final long _tmpPhysicalRestaurantId;
            _tmpPhysicalRestaurantId = _cursor.getLong(_cursorIndexOfPhysicalRestaurantId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpMenuVersionNumber;
            _tmpMenuVersionNumber = _cursor.getLong(_cursorIndexOfMenuVersionNumber);
            final boolean _tmpIsOpen;
            final int _tmp;
            // isOpen, userOutsideDeliveryZone and isFreeDelivery are read as primitive booleans by
            // non-zero test. A NULL in these columns has no null branch here.
            _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
            _tmpIsOpen = _tmp != 0;
            final boolean _tmpUserOutsideDeliveryZone;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserOutsideDeliveryZone);
            _tmpUserOutsideDeliveryZone = _tmp_1 != 0;
            final boolean _tmpIsFreeDelivery;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFreeDelivery);
            _tmpIsFreeDelivery = _tmp_2 != 0;
            final String _tmpDeliveryNote;
            if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
              _tmpDeliveryNote = null;
            } else {
              _tmpDeliveryNote = _cursor.getString(_cursorIndexOfDeliveryNote);
            }
            final Double _tmpGeneralRating;
            if (_cursor.isNull(_cursorIndexOfGeneralRating)) {
              _tmpGeneralRating = null;
            } else {
              _tmpGeneralRating = _cursor.getDouble(_cursorIndexOfGeneralRating);
            }
            final int _tmpGeneralRatingCount;
            _tmpGeneralRatingCount = _cursor.getInt(_cursorIndexOfGeneralRatingCount);
            final double _tmpDistanceKm;
            _tmpDistanceKm = _cursor.getDouble(_cursorIndexOfDistanceKm);
            final Integer _tmpDistanceOrder;
            if (_cursor.isNull(_cursorIndexOfDistanceOrder)) {
              _tmpDistanceOrder = null;
            } else {
              _tmpDistanceOrder = _cursor.getInt(_cursorIndexOfDistanceOrder);
            }
            final Double _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
            }
            final int _tmpUserRatingCount;
            _tmpUserRatingCount = _cursor.getInt(_cursorIndexOfUserRatingCount);
            final boolean _tmpSkipToThisVirtualRestaurant;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSkipToThisVirtualRestaurant);
            _tmpSkipToThisVirtualRestaurant = _tmp_3 != 0;
            final String _tmpMenuId;
            if (_cursor.isNull(_cursorIndexOfMenuId)) {
              _tmpMenuId = null;
            } else {
              _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
            }
            final String _tmpMenuUrl;
            if (_cursor.isNull(_cursorIndexOfMenuUrl)) {
              _tmpMenuUrl = null;
            } else {
              _tmpMenuUrl = _cursor.getString(_cursorIndexOfMenuUrl);
            }
            final String _tmpTimeZoneCode;
            if (_cursor.isNull(_cursorIndexOfTimeZoneCode)) {
              _tmpTimeZoneCode = null;
            } else {
              _tmpTimeZoneCode = _cursor.getString(_cursorIndexOfTimeZoneCode);
            }
            final boolean _tmpRequireCustomerName;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRequireCustomerName);
            _tmpRequireCustomerName = _tmp_4 != 0;
            final String _tmpVersionGuid;
            if (_cursor.isNull(_cursorIndexOfVersionGuid)) {
              _tmpVersionGuid = null;
            } else {
              _tmpVersionGuid = _cursor.getString(_cursorIndexOfVersionGuid);
            }
            final Boolean _tmpHasConcessionStore;
            final Integer _tmp_5;
            // hasConcessionStore keeps its null state when read back, as on the collection side.
            if (_cursor.isNull(_cursorIndexOfHasConcessionStore)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasConcessionStore);
            }
            if (_tmp_5 == null) {
              _tmpHasConcessionStore = null;
            } else {
              _tmpHasConcessionStore = _tmp_5 != 0;
            }
            final String _tmpIsoCurrency;
            if (_cursor.isNull(_cursorIndexOfIsoCurrency)) {
              _tmpIsoCurrency = null;
            } else {
              _tmpIsoCurrency = _cursor.getString(_cursorIndexOfIsoCurrency);
            }
            final ArrayList<Cuisine> _tmpCuisineTypes;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCuisineTypes)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCuisineTypes);
            }
            // The cuisine text, or null, goes to the same toCuisine used by the collection
            // readers.
            _tmpCuisineTypes = __databaseTypeConverter.toCuisine(_tmp_6);
            final TipsConfig _tmpTipsConfig;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTipsConfig)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTipsConfig);
            }
            _tmpTipsConfig = __databaseTypeConverter.toTipsConfig(_tmp_7);
            final String _tmpStripePublicKey;
            if (_cursor.isNull(_cursorIndexOfStripePublicKey)) {
              _tmpStripePublicKey = null;
            } else {
              _tmpStripePublicKey = _cursor.getString(_cursorIndexOfStripePublicKey);
            }
            final String _tmpBankCountryCode;
            if (_cursor.isNull(_cursorIndexOfBankCountryCode)) {
              _tmpBankCountryCode = null;
            } else {
              _tmpBankCountryCode = _cursor.getString(_cursorIndexOfBankCountryCode);
            }
            // 26 positional arguments in the order of RestaurantDeliveryEntity's constructor,
            // which matches the delivery insert column order with the virtual id first.
            _item = new RestaurantDeliveryEntity(_tmpVirtualRestaurantId,_tmpPhysicalRestaurantId,_tmpName,_tmpMenuVersionNumber,_tmpIsOpen,_tmpUserOutsideDeliveryZone,_tmpIsFreeDelivery,_tmpDeliveryNote,_tmpGeneralRating,_tmpGeneralRatingCount,_tmpDistanceKm,_tmpDistanceOrder,_tmpUserRating,_tmpUserRatingCount,_tmpSkipToThisVirtualRestaurant,_tmpMenuId,_tmpMenuUrl,_tmpTimeZoneCode,_tmpRequireCustomerName,_tmpVersionGuid,_tmpHasConcessionStore,_tmpIsoCurrency,_tmpCuisineTypes,_tmpTipsConfig,_tmpStripePublicKey,_tmpBankCountryCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and ends the span, but keeps the pooled query for any later
          // subscription.
          _cursor.close();
          if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  // Synchronous counterpart of getDeliveryRestaurants: it runs on the calling thread, maps rows in
  // the same way and releases the query before returning.
  @Override
  public List<RestaurantDeliveryEntity> getDeliveryRestaurantsSync() {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    final String _sql = "SELECT * FROM restaurant_delivery";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the query, as in the other synchronous reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVirtualRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantId");
      final int _cursorIndexOfPhysicalRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMenuVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "menuVersionNumber");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfUserOutsideDeliveryZone = CursorUtil.getColumnIndexOrThrow(_cursor, "userOutsideDeliveryZone");
      final int _cursorIndexOfIsFreeDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeDelivery");
      final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNote");
      final int _cursorIndexOfGeneralRating = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRating");
      final int _cursorIndexOfGeneralRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRatingCount");
      final int _cursorIndexOfDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceKm");
      final int _cursorIndexOfDistanceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceOrder");
      final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
      final int _cursorIndexOfUserRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userRatingCount");
      final int _cursorIndexOfSkipToThisVirtualRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "skipToThisVirtualRestaurant");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUrl");
      final int _cursorIndexOfTimeZoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneCode");
      final int _cursorIndexOfRequireCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCustomerName");
      final int _cursorIndexOfVersionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "versionGuid");
      final int _cursorIndexOfHasConcessionStore = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConcessionStore");
      final int _cursorIndexOfIsoCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCurrency");
      final int _cursorIndexOfCuisineTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "cuisineTypes");
      final int _cursorIndexOfTipsConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsConfig");
      final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
      final int _cursorIndexOfBankCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCountryCode");
      final List<RestaurantDeliveryEntity> _result = new ArrayList<RestaurantDeliveryEntity>(_cursor.getCount());
      // Each row becomes one RestaurantDeliveryEntity, in the order the cursor returns them.
      while (_cursor.moveToNext()) {
        final RestaurantDeliveryEntity _item;
        final long _tmpVirtualRestaurantId;
        _tmpVirtualRestaurantId = _cursor.getLong(_cursorIndexOfVirtualRestaurantId);
        final long _tmpPhysicalRestaurantId;
        _tmpPhysicalRestaurantId = _cursor.getLong(_cursorIndexOfPhysicalRestaurantId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpMenuVersionNumber;
        _tmpMenuVersionNumber = _cursor.getLong(_cursorIndexOfMenuVersionNumber);
        final boolean _tmpIsOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        _tmpIsOpen = _tmp != 0;
        final boolean _tmpUserOutsideDeliveryZone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUserOutsideDeliveryZone);
        _tmpUserOutsideDeliveryZone = _tmp_1 != 0;
        final boolean _tmpIsFreeDelivery;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFreeDelivery);
        _tmpIsFreeDelivery = _tmp_2 != 0;
        final String _tmpDeliveryNote;
        if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
          _tmpDeliveryNote = null;
        } else {
          _tmpDeliveryNote = _cursor.getString(_cursorIndexOfDeliveryNote);
        }
        final Double _tmpGeneralRating;
        if (_cursor.isNull(_cursorIndexOfGeneralRating)) {
          _tmpGeneralRating = null;
        } else {
          _tmpGeneralRating = _cursor.getDouble(_cursorIndexOfGeneralRating);
        }
        final int _tmpGeneralRatingCount;
        _tmpGeneralRatingCount = _cursor.getInt(_cursorIndexOfGeneralRatingCount);
        final double _tmpDistanceKm;
        _tmpDistanceKm = _cursor.getDouble(_cursorIndexOfDistanceKm);
        final Integer _tmpDistanceOrder;
        if (_cursor.isNull(_cursorIndexOfDistanceOrder)) {
          _tmpDistanceOrder = null;
        } else {
          _tmpDistanceOrder = _cursor.getInt(_cursorIndexOfDistanceOrder);
        }
        final Double _tmpUserRating;
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null;
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
        }
        final int _tmpUserRatingCount;
        _tmpUserRatingCount = _cursor.getInt(_cursorIndexOfUserRatingCount);
        final boolean _tmpSkipToThisVirtualRestaurant;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkipToThisVirtualRestaurant);
        _tmpSkipToThisVirtualRestaurant = _tmp_3 != 0;
        final String _tmpMenuId;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenuId = null;
        } else {
          _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
        }
        final String _tmpMenuUrl;
        if (_cursor.isNull(_cursorIndexOfMenuUrl)) {
          _tmpMenuUrl = null;
        } else {
          _tmpMenuUrl = _cursor.getString(_cursorIndexOfMenuUrl);
        }
        final String _tmpTimeZoneCode;
        if (_cursor.isNull(_cursorIndexOfTimeZoneCode)) {
          _tmpTimeZoneCode = null;
        } else {
          _tmpTimeZoneCode = _cursor.getString(_cursorIndexOfTimeZoneCode);
        }
        final boolean _tmpRequireCustomerName;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRequireCustomerName);
        _tmpRequireCustomerName = _tmp_4 != 0;
        final String _tmpVersionGuid;
        if (_cursor.isNull(_cursorIndexOfVersionGuid)) {
          _tmpVersionGuid = null;
        } else {
          _tmpVersionGuid = _cursor.getString(_cursorIndexOfVersionGuid);
        }
        final Boolean _tmpHasConcessionStore;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHasConcessionStore)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasConcessionStore);
        }
        if (_tmp_5 == null) {
          _tmpHasConcessionStore = null;
        } else {
          _tmpHasConcessionStore = _tmp_5 != 0;
        }
        final String _tmpIsoCurrency;
        if (_cursor.isNull(_cursorIndexOfIsoCurrency)) {
          _tmpIsoCurrency = null;
        } else {
          _tmpIsoCurrency = _cursor.getString(_cursorIndexOfIsoCurrency);
        }
        final ArrayList<Cuisine> _tmpCuisineTypes;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCuisineTypes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCuisineTypes);
        }
        _tmpCuisineTypes = __databaseTypeConverter.toCuisine(_tmp_6);
        final TipsConfig _tmpTipsConfig;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTipsConfig)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTipsConfig);
        }
        _tmpTipsConfig = __databaseTypeConverter.toTipsConfig(_tmp_7);
        final String _tmpStripePublicKey;
        if (_cursor.isNull(_cursorIndexOfStripePublicKey)) {
          _tmpStripePublicKey = null;
        } else {
          _tmpStripePublicKey = _cursor.getString(_cursorIndexOfStripePublicKey);
        }
        final String _tmpBankCountryCode;
        if (_cursor.isNull(_cursorIndexOfBankCountryCode)) {
          _tmpBankCountryCode = null;
        } else {
          _tmpBankCountryCode = _cursor.getString(_cursorIndexOfBankCountryCode);
        }
        // Must stay in step with the asynchronous reader's constructor call and with the delivery
        // insert column order.
        _item = new RestaurantDeliveryEntity(_tmpVirtualRestaurantId,_tmpPhysicalRestaurantId,_tmpName,_tmpMenuVersionNumber,_tmpIsOpen,_tmpUserOutsideDeliveryZone,_tmpIsFreeDelivery,_tmpDeliveryNote,_tmpGeneralRating,_tmpGeneralRatingCount,_tmpDistanceKm,_tmpDistanceOrder,_tmpUserRating,_tmpUserRatingCount,_tmpSkipToThisVirtualRestaurant,_tmpMenuId,_tmpMenuUrl,_tmpTimeZoneCode,_tmpRequireCustomerName,_tmpVersionGuid,_tmpHasConcessionStore,_tmpIsoCurrency,_tmpCuisineTypes,_tmpTipsConfig,_tmpStripePublicKey,_tmpBankCountryCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      // Released after the cursor is closed, on both the success and exception paths.
      _statement.release();
    }
  }

  // Finds one delivery summary by virtual id only and returns null when there is none. If more
  // than one row shares that virtual id, the one read depends on SQLite's row order.
  @Override
  public DeliveryRestaurantSummaryEntity getDeliveryRestaurantSummaryById(
      long virtualRestaurantId) {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    final String _sql = "SELECT * FROM restaurant_delivery_summary WHERE virtualRestaurantId = ?";
    // One argument, the virtual id, bound to the only placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualRestaurantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVirtualRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantId");
      final int _cursorIndexOfPhysicalRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantId");
      final int _cursorIndexOfRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfVersionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "versionGuid");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfHasMenuZones = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMenuZones");
      final DeliveryRestaurantSummaryEntity _result;
      // The first row is mapped with the same seven-column logic as the collection summary lookup.
      if (_cursor.moveToFirst()) {
        final long _tmpVirtualRestaurantId;
        _tmpVirtualRestaurantId = _cursor.getLong(_cursorIndexOfVirtualRestaurantId);
        final long _tmpPhysicalRestaurantId;
        _tmpPhysicalRestaurantId = _cursor.getLong(_cursorIndexOfPhysicalRestaurantId);
        final String _tmpRestaurantName;
        if (_cursor.isNull(_cursorIndexOfRestaurantName)) {
          _tmpRestaurantName = null;
        } else {
          _tmpRestaurantName = _cursor.getString(_cursorIndexOfRestaurantName);
        }
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final String _tmpVersionGuid;
        if (_cursor.isNull(_cursorIndexOfVersionGuid)) {
          _tmpVersionGuid = null;
        } else {
          _tmpVersionGuid = _cursor.getString(_cursorIndexOfVersionGuid);
        }
        final String _tmpMenuId;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenuId = null;
        } else {
          _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
        }
        final boolean _tmpHasMenuZones;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMenuZones);
        _tmpHasMenuZones = _tmp != 0;
        _result = new DeliveryRestaurantSummaryEntity(_tmpVirtualRestaurantId,_tmpPhysicalRestaurantId,_tmpRestaurantName,_tmpDistance,_tmpVersionGuid,_tmpMenuId,_tmpHasMenuZones);
      } else {
        // A missing summary gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      _statement.release();
    }
  }

  // Looks up delivery details by matching the argument against the virtualRestaurantId column, not
  // the id column, and returns null when no row matches. For example, a call with 42 returns the
  // row whose virtualRestaurantId is 42, whatever its id is.
  @Override
  public RestaurantDeliveryDetailsEntity getDeliveryDetailsById(long id) {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    final String _sql = "SELECT * FROM restaurant_delivery_details WHERE virtualRestaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder receives the method's id argument, compared against
    // virtualRestaurantId.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVirtualRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantId");
      final int _cursorIndexOfPhysicalRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantId");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMinOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrder");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfDisplayPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPhoneNumber");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfOpenTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "openTimeHour");
      final int _cursorIndexOfOpenTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "openTimeMinute");
      final int _cursorIndexOfOpenTimeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "openTimeMessage");
      final int _cursorIndexOfAcceptCardOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptCardOrders");
      final int _cursorIndexOfAcceptCashOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptCashOrders");
      final int _cursorIndexOfMenuMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "menuMessage");
      final int _cursorIndexOfPppImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pppImageUrl");
      final int _cursorIndexOfChefNote = CursorUtil.getColumnIndexOrThrow(_cursor, "chefNote");
      final int _cursorIndexOfAllowChefNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowChefNotes");
      final int _cursorIndexOfAllowVouchers = CursorUtil.getColumnIndexOrThrow(_cursor, "allowVouchers");
      final int _cursorIndexOfDeliveryFee = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFee");
      final int _cursorIndexOfPhysicalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalAddress");
      final int _cursorIndexOfPercentVat = CursorUtil.getColumnIndexOrThrow(_cursor, "percentVat");
      final int _cursorIndexOfFixedVat = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedVat");
      final int _cursorIndexOfPercentVatCash = CursorUtil.getColumnIndexOrThrow(_cursor, "percentVatCash");
      final int _cursorIndexOfFixedVatCash = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedVatCash");
      final int _cursorIndexOfSecondsUntilRestaurantOpens = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsUntilRestaurantOpens");
      final int _cursorIndexOfSecondsUntilRestaurantCloses = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsUntilRestaurantCloses");
      final int _cursorIndexOfPreorderTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderTimes");
      final int _cursorIndexOfPreorderTimesRequireExplicitSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "preorderTimesRequireExplicitSelect");
      final int _cursorIndexOfPickupLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupLocationType");
      final int _cursorIndexOfAllowPreOrdersAndTableService = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPreOrdersAndTableService");
      final int _cursorIndexOfDisplayTax = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTax");
      final int _cursorIndexOfTaxType = CursorUtil.getColumnIndexOrThrow(_cursor, "taxType");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTableServiceCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "tableServiceCategory");
      final int _cursorIndexOfDeliveryFeeTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFeeTaxAmount");
      final int _cursorIndexOfTipTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "tipTaxRate");
      final int _cursorIndexOfPickupLocationOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupLocationOptions");
      final int _cursorIndexOfLocationServicePercentFeeCard = CursorUtil.getColumnIndexOrThrow(_cursor, "locationServicePercentFeeCard");
      final int _cursorIndexOfLocationServiceFixedFeeCard = CursorUtil.getColumnIndexOrThrow(_cursor, "locationServiceFixedFeeCard");
      final int _cursorIndexOfLocationServicePercentFeeCash = CursorUtil.getColumnIndexOrThrow(_cursor, "locationServicePercentFeeCash");
      final int _cursorIndexOfLocationServiceFixedFeeCash = CursorUtil.getColumnIndexOrThrow(_cursor, "locationServiceFixedFeeCash");
      final int _cursorIndexOfTimeZoneInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneInfoId");
      final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
      final int _cursorIndexOfBankCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCountryCode");
      final RestaurantDeliveryDetailsEntity _result;
      // First matching row only. The mapping below is identical to the collection details lookup,
      // field by field.
      if (_cursor.moveToFirst()) {
        // Created empty and filled through setters, so any column that is NULL leaves its field
        // set to null.
        _result = new RestaurantDeliveryDetailsEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpVirtualRestaurantId;
        if (_cursor.isNull(_cursorIndexOfVirtualRestaurantId)) {
          _tmpVirtualRestaurantId = null;
        } else {
          _tmpVirtualRestaurantId = _cursor.getLong(_cursorIndexOfVirtualRestaurantId);
        }
        _result.setVirtualRestaurantId(_tmpVirtualRestaurantId);
        final Long _tmpPhysicalRestaurantId;
        if (_cursor.isNull(_cursorIndexOfPhysicalRestaurantId)) {
          _tmpPhysicalRestaurantId = null;
        } else {
          _tmpPhysicalRestaurantId = _cursor.getLong(_cursorIndexOfPhysicalRestaurantId);
        }
        _result.setPhysicalRestaurantId(_tmpPhysicalRestaurantId);
        final Integer _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getInt(_cursorIndexOfDeliveryType);
        }
        _result.setDeliveryType(_tmpDeliveryType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Double _tmpMinOrder;
        if (_cursor.isNull(_cursorIndexOfMinOrder)) {
          _tmpMinOrder = null;
        } else {
          _tmpMinOrder = _cursor.getDouble(_cursorIndexOfMinOrder);
        }
        _result.setMinOrder(_tmpMinOrder);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpDisplayPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfDisplayPhoneNumber)) {
          _tmpDisplayPhoneNumber = null;
        } else {
          _tmpDisplayPhoneNumber = _cursor.getString(_cursorIndexOfDisplayPhoneNumber);
        }
        _result.setDisplayPhoneNumber(_tmpDisplayPhoneNumber);
        // open and the other nullable flags come back as null, false or true depending on NULL, 0
        // or any other integer.
        final Boolean _tmpOpen;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOpen);
        }
        if (_tmp == null) {
          _tmpOpen = null;
        } else {
          _tmpOpen = _tmp != 0;
        }
        _result.setOpen(_tmpOpen);
        final Integer _tmpOpenTimeHour;
        if (_cursor.isNull(_cursorIndexOfOpenTimeHour)) {
          _tmpOpenTimeHour = null;
        } else {
          _tmpOpenTimeHour = _cursor.getInt(_cursorIndexOfOpenTimeHour);
        }
        _result.setOpenTimeHour(_tmpOpenTimeHour);
        final Integer _tmpOpenTimeMinute;
        if (_cursor.isNull(_cursorIndexOfOpenTimeMinute)) {
          _tmpOpenTimeMinute = null;
        } else {
          _tmpOpenTimeMinute = _cursor.getInt(_cursorIndexOfOpenTimeMinute);
        }
        _result.setOpenTimeMinute(_tmpOpenTimeMinute);
        final String _tmpOpenTimeMessage;
        if (_cursor.isNull(_cursorIndexOfOpenTimeMessage)) {
          _tmpOpenTimeMessage = null;
        } else {
          _tmpOpenTimeMessage = _cursor.getString(_cursorIndexOfOpenTimeMessage);
        }
        _result.setOpenTimeMessage(_tmpOpenTimeMessage);
        final Boolean _tmpAcceptCardOrders;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAcceptCardOrders)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAcceptCardOrders);
        }
        if (_tmp_1 == null) {
          _tmpAcceptCardOrders = null;
        } else {
          _tmpAcceptCardOrders = _tmp_1 != 0;
        }
        _result.setAcceptCardOrders(_tmpAcceptCardOrders);
        final Boolean _tmpAcceptCashOrders;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAcceptCashOrders)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAcceptCashOrders);
        }
        if (_tmp_2 == null) {
          _tmpAcceptCashOrders = null;
        } else {
          _tmpAcceptCashOrders = _tmp_2 != 0;
        }
        _result.setAcceptCashOrders(_tmpAcceptCashOrders);
        final String _tmpMenuMessage;
        if (_cursor.isNull(_cursorIndexOfMenuMessage)) {
          _tmpMenuMessage = null;
        } else {
          _tmpMenuMessage = _cursor.getString(_cursorIndexOfMenuMessage);
        }
        _result.setMenuMessage(_tmpMenuMessage);
        final String _tmpPppImageUrl;
        if (_cursor.isNull(_cursorIndexOfPppImageUrl)) {
          _tmpPppImageUrl = null;
        } else {
          _tmpPppImageUrl = _cursor.getString(_cursorIndexOfPppImageUrl);
        }
        _result.setPppImageUrl(_tmpPppImageUrl);
        final String _tmpChefNote;
        if (_cursor.isNull(_cursorIndexOfChefNote)) {
          _tmpChefNote = null;
        } else {
          _tmpChefNote = _cursor.getString(_cursorIndexOfChefNote);
        }
        _result.setChefNote(_tmpChefNote);
        final Boolean _tmpAllowChefNotes;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllowChefNotes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfAllowChefNotes);
        }
        if (_tmp_3 == null) {
          _tmpAllowChefNotes = null;
        } else {
          _tmpAllowChefNotes = _tmp_3 != 0;
        }
        _result.setAllowChefNotes(_tmpAllowChefNotes);
        final Boolean _tmpAllowVouchers;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAllowVouchers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAllowVouchers);
        }
        if (_tmp_4 == null) {
          _tmpAllowVouchers = null;
        } else {
          _tmpAllowVouchers = _tmp_4 != 0;
        }
        _result.setAllowVouchers(_tmpAllowVouchers);
        final Double _tmpDeliveryFee;
        if (_cursor.isNull(_cursorIndexOfDeliveryFee)) {
          _tmpDeliveryFee = null;
        } else {
          _tmpDeliveryFee = _cursor.getDouble(_cursorIndexOfDeliveryFee);
        }
        _result.setDeliveryFee(_tmpDeliveryFee);
        final String _tmpPhysicalAddress;
        if (_cursor.isNull(_cursorIndexOfPhysicalAddress)) {
          _tmpPhysicalAddress = null;
        } else {
          _tmpPhysicalAddress = _cursor.getString(_cursorIndexOfPhysicalAddress);
        }
        _result.setPhysicalAddress(_tmpPhysicalAddress);
        final Double _tmpPercentVat;
        if (_cursor.isNull(_cursorIndexOfPercentVat)) {
          _tmpPercentVat = null;
        } else {
          _tmpPercentVat = _cursor.getDouble(_cursorIndexOfPercentVat);
        }
        _result.setPercentVat(_tmpPercentVat);
        final Double _tmpFixedVat;
        if (_cursor.isNull(_cursorIndexOfFixedVat)) {
          _tmpFixedVat = null;
        } else {
          _tmpFixedVat = _cursor.getDouble(_cursorIndexOfFixedVat);
        }
        _result.setFixedVat(_tmpFixedVat);
        final Double _tmpPercentVatCash;
        if (_cursor.isNull(_cursorIndexOfPercentVatCash)) {
          _tmpPercentVatCash = null;
        } else {
          _tmpPercentVatCash = _cursor.getDouble(_cursorIndexOfPercentVatCash);
        }
        _result.setPercentVatCash(_tmpPercentVatCash);
        final Double _tmpFixedVatCash;
        if (_cursor.isNull(_cursorIndexOfFixedVatCash)) {
          _tmpFixedVatCash = null;
        } else {
          _tmpFixedVatCash = _cursor.getDouble(_cursorIndexOfFixedVatCash);
        }
        _result.setFixedVatCash(_tmpFixedVatCash);
        // The countdown values are returned as they were stored at insert time.
        final Long _tmpSecondsUntilRestaurantOpens;
        if (_cursor.isNull(_cursorIndexOfSecondsUntilRestaurantOpens)) {
          _tmpSecondsUntilRestaurantOpens = null;
        } else {
          _tmpSecondsUntilRestaurantOpens = _cursor.getLong(_cursorIndexOfSecondsUntilRestaurantOpens);
        }
        _result.setSecondsUntilRestaurantOpens(_tmpSecondsUntilRestaurantOpens);
        final Long _tmpSecondsUntilRestaurantCloses;
        if (_cursor.isNull(_cursorIndexOfSecondsUntilRestaurantCloses)) {
          _tmpSecondsUntilRestaurantCloses = null;
        } else {
          _tmpSecondsUntilRestaurantCloses = _cursor.getLong(_cursorIndexOfSecondsUntilRestaurantCloses);
        }
        _result.setSecondsUntilRestaurantCloses(_tmpSecondsUntilRestaurantCloses);
        final String _tmpPreorderTimes;
        if (_cursor.isNull(_cursorIndexOfPreorderTimes)) {
          _tmpPreorderTimes = null;
        } else {
          _tmpPreorderTimes = _cursor.getString(_cursorIndexOfPreorderTimes);
        }
        _result.setPreorderTimes(_tmpPreorderTimes);
        final Boolean _tmpPreorderTimesRequireExplicitSelect;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPreorderTimesRequireExplicitSelect)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPreorderTimesRequireExplicitSelect);
        }
        if (_tmp_5 == null) {
          _tmpPreorderTimesRequireExplicitSelect = null;
        } else {
          _tmpPreorderTimesRequireExplicitSelect = _tmp_5 != 0;
        }
        _result.setPreorderTimesRequireExplicitSelect(_tmpPreorderTimesRequireExplicitSelect);
        final String _tmpPickupLocationType;
        if (_cursor.isNull(_cursorIndexOfPickupLocationType)) {
          _tmpPickupLocationType = null;
        } else {
          _tmpPickupLocationType = _cursor.getString(_cursorIndexOfPickupLocationType);
        }
        _result.setPickupLocationType(_tmpPickupLocationType);
        final Boolean _tmpAllowPreOrdersAndTableService;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAllowPreOrdersAndTableService)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfAllowPreOrdersAndTableService);
        }
        if (_tmp_6 == null) {
          _tmpAllowPreOrdersAndTableService = null;
        } else {
          _tmpAllowPreOrdersAndTableService = _tmp_6 != 0;
        }
        _result.setAllowPreOrdersAndTableService(_tmpAllowPreOrdersAndTableService);
        final Boolean _tmpDisplayTax;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDisplayTax)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDisplayTax);
        }
        if (_tmp_7 == null) {
          _tmpDisplayTax = null;
        } else {
          _tmpDisplayTax = _tmp_7 != 0;
        }
        _result.setDisplayTax(_tmpDisplayTax);
        final Integer _tmpTaxType;
        if (_cursor.isNull(_cursorIndexOfTaxType)) {
          _tmpTaxType = null;
        } else {
          _tmpTaxType = _cursor.getInt(_cursorIndexOfTaxType);
        }
        _result.setTaxType(_tmpTaxType);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        final Integer _tmpTableServiceCategory;
        if (_cursor.isNull(_cursorIndexOfTableServiceCategory)) {
          _tmpTableServiceCategory = null;
        } else {
          _tmpTableServiceCategory = _cursor.getInt(_cursorIndexOfTableServiceCategory);
        }
        _result.setTableServiceCategory(_tmpTableServiceCategory);
        final Double _tmpDeliveryFeeTaxAmount;
        if (_cursor.isNull(_cursorIndexOfDeliveryFeeTaxAmount)) {
          _tmpDeliveryFeeTaxAmount = null;
        } else {
          _tmpDeliveryFeeTaxAmount = _cursor.getDouble(_cursorIndexOfDeliveryFeeTaxAmount);
        }
        _result.setDeliveryFeeTaxAmount(_tmpDeliveryFeeTaxAmount);
        final Double _tmpTipTaxRate;
        if (_cursor.isNull(_cursorIndexOfTipTaxRate)) {
          _tmpTipTaxRate = null;
        } else {
          _tmpTipTaxRate = _cursor.getDouble(_cursorIndexOfTipTaxRate);
        }
        _result.setTipTaxRate(_tmpTipTaxRate);
        final String _tmpPickupLocationOptions;
        if (_cursor.isNull(_cursorIndexOfPickupLocationOptions)) {
          _tmpPickupLocationOptions = null;
        } else {
          _tmpPickupLocationOptions = _cursor.getString(_cursorIndexOfPickupLocationOptions);
        }
        _result.setPickupLocationOptions(_tmpPickupLocationOptions);
        final Double _tmpLocationServicePercentFeeCard;
        if (_cursor.isNull(_cursorIndexOfLocationServicePercentFeeCard)) {
          _tmpLocationServicePercentFeeCard = null;
        } else {
          _tmpLocationServicePercentFeeCard = _cursor.getDouble(_cursorIndexOfLocationServicePercentFeeCard);
        }
        _result.setLocationServicePercentFeeCard(_tmpLocationServicePercentFeeCard);
        final Double _tmpLocationServiceFixedFeeCard;
        if (_cursor.isNull(_cursorIndexOfLocationServiceFixedFeeCard)) {
          _tmpLocationServiceFixedFeeCard = null;
        } else {
          _tmpLocationServiceFixedFeeCard = _cursor.getDouble(_cursorIndexOfLocationServiceFixedFeeCard);
        }
        _result.setLocationServiceFixedFeeCard(_tmpLocationServiceFixedFeeCard);
        final Double _tmpLocationServicePercentFeeCash;
        if (_cursor.isNull(_cursorIndexOfLocationServicePercentFeeCash)) {
          _tmpLocationServicePercentFeeCash = null;
        } else {
          _tmpLocationServicePercentFeeCash = _cursor.getDouble(_cursorIndexOfLocationServicePercentFeeCash);
        }
        _result.setLocationServicePercentFeeCash(_tmpLocationServicePercentFeeCash);
        final Double _tmpLocationServiceFixedFeeCash;
        if (_cursor.isNull(_cursorIndexOfLocationServiceFixedFeeCash)) {
          _tmpLocationServiceFixedFeeCash = null;
        } else {
          _tmpLocationServiceFixedFeeCash = _cursor.getDouble(_cursorIndexOfLocationServiceFixedFeeCash);
        }
        _result.setLocationServiceFixedFeeCash(_tmpLocationServiceFixedFeeCash);
        final String _tmpTimeZoneInfoId;
        if (_cursor.isNull(_cursorIndexOfTimeZoneInfoId)) {
          _tmpTimeZoneInfoId = null;
        } else {
          _tmpTimeZoneInfoId = _cursor.getString(_cursorIndexOfTimeZoneInfoId);
        }
        _result.setTimeZoneInfoId(_tmpTimeZoneInfoId);
        final String _tmpStripePublicKey;
        if (_cursor.isNull(_cursorIndexOfStripePublicKey)) {
          _tmpStripePublicKey = null;
        } else {
          _tmpStripePublicKey = _cursor.getString(_cursorIndexOfStripePublicKey);
        }
        _result.setStripePublicKey(_tmpStripePublicKey);
        final String _tmpBankCountryCode;
        if (_cursor.isNull(_cursorIndexOfBankCountryCode)) {
          _tmpBankCountryCode = null;
        } else {
          _tmpBankCountryCode = _cursor.getString(_cursorIndexOfBankCountryCode);
        }
        _result.setBankCountryCode(_tmpBankCountryCode);
      } else {
        // No row for that virtualRestaurantId gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      _statement.release();
    }
  }

  // Returns the delivery list row for one virtual id, or null when none exists. Only the first
  // matching row is mapped.
  @Override
  public RestaurantDeliveryEntity getDeliveryRestaurantById(long virtualRestaurantId) {
    final io.sentry.ISpan _sentry_tracingSpan = Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingSpan0=_sentry_tracingSpan!=null?
    _sentry_tracingSpan.startChild("db.sql.room","ie.welvitec.welvitec_android.model.data_base.RestaurantDao"):null;
    // The filter is on virtualRestaurantId only. The physical id in the row is read back but not
    // used to select it.
    final String _sql = "SELECT * FROM restaurant_delivery WHERE virtualRestaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualRestaurantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVirtualRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualRestaurantId");
      final int _cursorIndexOfPhysicalRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalRestaurantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMenuVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "menuVersionNumber");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfUserOutsideDeliveryZone = CursorUtil.getColumnIndexOrThrow(_cursor, "userOutsideDeliveryZone");
      final int _cursorIndexOfIsFreeDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeDelivery");
      final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNote");
      final int _cursorIndexOfGeneralRating = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRating");
      final int _cursorIndexOfGeneralRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "generalRatingCount");
      final int _cursorIndexOfDistanceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceKm");
      final int _cursorIndexOfDistanceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceOrder");
      final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
      final int _cursorIndexOfUserRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userRatingCount");
      final int _cursorIndexOfSkipToThisVirtualRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "skipToThisVirtualRestaurant");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "menuUrl");
      final int _cursorIndexOfTimeZoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneCode");
      final int _cursorIndexOfRequireCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCustomerName");
      final int _cursorIndexOfVersionGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "versionGuid");
      final int _cursorIndexOfHasConcessionStore = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConcessionStore");
      final int _cursorIndexOfIsoCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCurrency");
      final int _cursorIndexOfCuisineTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "cuisineTypes");
      final int _cursorIndexOfTipsConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "tipsConfig");
      final int _cursorIndexOfStripePublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stripePublicKey");
      final int _cursorIndexOfBankCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCountryCode");
      final RestaurantDeliveryEntity _result;
      // Mapped in the same way and with the same constructor order as the delivery list readers.
      if (_cursor.moveToFirst()) {
        final long _tmpVirtualRestaurantId;
        _tmpVirtualRestaurantId = _cursor.getLong(_cursorIndexOfVirtualRestaurantId);
        final long _tmpPhysicalRestaurantId;
        _tmpPhysicalRestaurantId = _cursor.getLong(_cursorIndexOfPhysicalRestaurantId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpMenuVersionNumber;
        _tmpMenuVersionNumber = _cursor.getLong(_cursorIndexOfMenuVersionNumber);
        final boolean _tmpIsOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        // The non-zero-is-true rule also applies here to isOpen, userOutsideDeliveryZone and
        // isFreeDelivery.
        _tmpIsOpen = _tmp != 0;
        final boolean _tmpUserOutsideDeliveryZone;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUserOutsideDeliveryZone);
        _tmpUserOutsideDeliveryZone = _tmp_1 != 0;
        final boolean _tmpIsFreeDelivery;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFreeDelivery);
        _tmpIsFreeDelivery = _tmp_2 != 0;
        final String _tmpDeliveryNote;
        if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
          _tmpDeliveryNote = null;
        } else {
          _tmpDeliveryNote = _cursor.getString(_cursorIndexOfDeliveryNote);
        }
        final Double _tmpGeneralRating;
        if (_cursor.isNull(_cursorIndexOfGeneralRating)) {
          _tmpGeneralRating = null;
        } else {
          _tmpGeneralRating = _cursor.getDouble(_cursorIndexOfGeneralRating);
        }
        final int _tmpGeneralRatingCount;
        _tmpGeneralRatingCount = _cursor.getInt(_cursorIndexOfGeneralRatingCount);
        final double _tmpDistanceKm;
        _tmpDistanceKm = _cursor.getDouble(_cursorIndexOfDistanceKm);
        final Integer _tmpDistanceOrder;
        if (_cursor.isNull(_cursorIndexOfDistanceOrder)) {
          _tmpDistanceOrder = null;
        } else {
          _tmpDistanceOrder = _cursor.getInt(_cursorIndexOfDistanceOrder);
        }
        final Double _tmpUserRating;
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null;
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
        }
        final int _tmpUserRatingCount;
        _tmpUserRatingCount = _cursor.getInt(_cursorIndexOfUserRatingCount);
        final boolean _tmpSkipToThisVirtualRestaurant;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkipToThisVirtualRestaurant);
        _tmpSkipToThisVirtualRestaurant = _tmp_3 != 0;
        final String _tmpMenuId;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenuId = null;
        } else {
          _tmpMenuId = _cursor.getString(_cursorIndexOfMenuId);
        }
        final String _tmpMenuUrl;
        if (_cursor.isNull(_cursorIndexOfMenuUrl)) {
          _tmpMenuUrl = null;
        } else {
          _tmpMenuUrl = _cursor.getString(_cursorIndexOfMenuUrl);
        }
        final String _tmpTimeZoneCode;
        if (_cursor.isNull(_cursorIndexOfTimeZoneCode)) {
          _tmpTimeZoneCode = null;
        } else {
          _tmpTimeZoneCode = _cursor.getString(_cursorIndexOfTimeZoneCode);
        }
        final boolean _tmpRequireCustomerName;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRequireCustomerName);
        _tmpRequireCustomerName = _tmp_4 != 0;
        final String _tmpVersionGuid;
        if (_cursor.isNull(_cursorIndexOfVersionGuid)) {
          _tmpVersionGuid = null;
        } else {
          _tmpVersionGuid = _cursor.getString(_cursorIndexOfVersionGuid);
        }
        final Boolean _tmpHasConcessionStore;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHasConcessionStore)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasConcessionStore);
        }
        if (_tmp_5 == null) {
          _tmpHasConcessionStore = null;
        } else {
          _tmpHasConcessionStore = _tmp_5 != 0;
        }
        final String _tmpIsoCurrency;
        if (_cursor.isNull(_cursorIndexOfIsoCurrency)) {
          _tmpIsoCurrency = null;
        } else {
          _tmpIsoCurrency = _cursor.getString(_cursorIndexOfIsoCurrency);
        }
        final ArrayList<Cuisine> _tmpCuisineTypes;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCuisineTypes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCuisineTypes);
        }
        _tmpCuisineTypes = __databaseTypeConverter.toCuisine(_tmp_6);
        final TipsConfig _tmpTipsConfig;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTipsConfig)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfTipsConfig);
        }
        _tmpTipsConfig = __databaseTypeConverter.toTipsConfig(_tmp_7);
        final String _tmpStripePublicKey;
        if (_cursor.isNull(_cursorIndexOfStripePublicKey)) {
          _tmpStripePublicKey = null;
        } else {
          _tmpStripePublicKey = _cursor.getString(_cursorIndexOfStripePublicKey);
        }
        final String _tmpBankCountryCode;
        if (_cursor.isNull(_cursorIndexOfBankCountryCode)) {
          _tmpBankCountryCode = null;
        } else {
          _tmpBankCountryCode = _cursor.getString(_cursorIndexOfBankCountryCode);
        }
        // Same positional constructor call as the other delivery list readers.
        _result = new RestaurantDeliveryEntity(_tmpVirtualRestaurantId,_tmpPhysicalRestaurantId,_tmpName,_tmpMenuVersionNumber,_tmpIsOpen,_tmpUserOutsideDeliveryZone,_tmpIsFreeDelivery,_tmpDeliveryNote,_tmpGeneralRating,_tmpGeneralRatingCount,_tmpDistanceKm,_tmpDistanceOrder,_tmpUserRating,_tmpUserRatingCount,_tmpSkipToThisVirtualRestaurant,_tmpMenuId,_tmpMenuUrl,_tmpTimeZoneCode,_tmpRequireCustomerName,_tmpVersionGuid,_tmpHasConcessionStore,_tmpIsoCurrency,_tmpCuisineTypes,_tmpTipsConfig,_tmpStripePublicKey,_tmpBankCountryCode);
      } else {
        // An unknown virtual id returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan0!=null) {_sentry_tracingSpan0.finish();}
      _statement.release();
    }
  }

  // Room asks each DAO implementation which type converters must be supplied to it at runtime.
  // This one needs none, because it creates its DatabaseTypeConverter itself with new.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
