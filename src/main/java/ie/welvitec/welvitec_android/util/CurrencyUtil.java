/*
 * Formats prices as text for an ISO currency code using the currency's symbol from the device's
 * default locale. Sub-unit amounts for euro, pound and dollar are shown as a count of their
 * fractional unit. symbolFrom is the shared lookup: the static map, the formatter patterns and the
 * fractional-name lookup all go through it, so an unknown or null code yields an empty symbol
 * instead of an exception.
 */
package ie.welvitec.welvitec_android.util;

import io.sentry.Sentry;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CurrencyUtil {
    private static final String EUR_CURRENCY_ISO = "EUR";
    private static final String GBP_CURRENCY_ISO = "GBP";
    private static final String USD_CURRENCY_ISO = "USD";
    private static final String BULGARIAN_CURRENCY_ISO = "BGN";
    private static final String BERMUDAN_CURRENCY_ISO = "BMD";
    /**
     * Keys are currency symbols, not ISO codes, and are built once at class load, so lookups match
     * whatever symbol the default locale gave at that moment.
     */
    private static final Map<String, String> currencySymbolToFractionalName = new HashMap<>();
    static {
        currencySymbolToFractionalName.put(symbolFrom(EUR_CURRENCY_ISO), "c");
        currencySymbolToFractionalName.put(symbolFrom(GBP_CURRENCY_ISO), "p");
        currencySymbolToFractionalName.put(symbolFrom(USD_CURRENCY_ISO), "¢");
    }

    public static String symbolFrom (String isoCurrencyCode) {
        try {
            return Currency.getInstance(isoCurrencyCode).getSymbol();
        } catch (IllegalArgumentException | NullPointerException e) {
            Sentry.captureException(e);
            return "";
        }
    }

    public static class Formatter {
        public static NumberFormat priceForCode(String isoCurrencyCode) {
            if (Objects.equals(isoCurrencyCode, BULGARIAN_CURRENCY_ISO)) {
                // Only BGN puts a space between the symbol and the digits, giving a pattern such
                // as symbol + " 0.00".
                return new DecimalFormat(getSymbolCurrency(isoCurrencyCode) + " " + getPriceFormat(isoCurrencyCode));
            } else {
                return new DecimalFormat(getSymbolCurrency(isoCurrencyCode) + getPriceFormat(isoCurrencyCode));
            }
        }

        private static String getPriceFormat(String currencyIso) {
            if (currencyIso != null) {
                return "0.00";
            } else {
                return "";
            }
        }

        private static String getSymbolCurrency(String currencyIso) {
            if (currencyIso != null && currencyIso.equals(BERMUDAN_CURRENCY_ISO)) {
                // BMD prices are shown with the US dollar symbol.
                return symbolFrom(USD_CURRENCY_ISO);
            } else if (currencyIso != null) {
                return symbolFrom(currencyIso);
            } else {
                return "";
            }
        }

        public static String getPriceFormatted(Double price, String currency) {
            // DecimalFormat uses the default locale's decimal separator, so a comma result such as
            // "€1,50" is rewritten to "€1.50".
            return priceForCode(currency).format(price).replace(",", ".");
        }

        public static String getPriceFractionalCurrency(double price, String currency) {
            // Only non-zero amounts strictly between -1 and 1 take the fractional path; 0, 1.2 and
            // -3 are formatted normally.
            boolean priceZeroOrMoreThanOne = price == 0 || (price >= 1 || price <= -1);
            if (priceZeroOrMoreThanOne) {
                return getPriceFormatted(price, currency);
            } else {
                String fractionalCurrencyName = getFractionalCurrencyName(currency);
                if (fractionalCurrencyName.isEmpty()) {
                    return getPriceFormatted(price, currency);
                } else {
                    // The amount is truncated to two decimals, not rounded, then scaled: 0.456
                    // with EUR becomes 0.45, then 45, giving "45c"; -0.5 gives "-50c".
                    BigDecimal afterDecimalPoint = (BigDecimal.valueOf(price).setScale(2, RoundingMode.DOWN)).multiply(BigDecimal.valueOf(100));
                    return afterDecimalPoint.intValue() + fractionalCurrencyName;
                }
            }
        }

        private static String getFractionalCurrencyName(String currency) {
            String currencySymbol = symbolFrom(currency);
            String fractionalCurrencyName = currencySymbolToFractionalName.get(currencySymbol);
            // Currencies without a mapped fractional name yield an empty string, which sends the
            // caller back to normal formatting.
            return fractionalCurrencyName == null ? "" : fractionalCurrencyName;
        }
    }
}
