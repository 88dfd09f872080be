/*
 * Rebuilds a ResponseInfo from a Parcel written as a sequence of tagged fields. createFromParcel
 * reads the object's header to learn where its data ends, then loops over field headers, reading
 * each known id from 1 to 23 into a local and skipping any other id. Finally it passes all locals
 * to the ResponseInfo constructor in id order. newArray supplies the typed array that the
 * Parcelable machinery asks for.
 */
package app.messages;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import java.util.ArrayList;

public final class ResponseInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the parcel position where this object's fields end; the loop stops there so data
        // after this object is not read.
        int end = ParcelReader.validateHeader(parcel);
        // Every field starts at its default (0, false or null), which it keeps when the parcel
        // omits that id.
        int intField1 = 0;
        int intField4 = 0;
        boolean flagField6 = false;
        int intField7 = 0;
        boolean flagField8 = false;
        boolean flagField18 = false;
        int intField20 = 0;
        int intField23 = 0;
        Bundle bundleField3 = null;
        ArrayList<String> listField5 = null;
        String stringField9 = null;
        RequestExtension extension = null;
        Location location = null;
        String stringField12 = null;
        Bundle bundleField13 = null;
        Bundle bundleField14 = null;
        ArrayList<String> listField15 = null;
        String stringField16 = null;
        String stringField17 = null;
        SignalsRequest signalsRequest = null;
        String stringField21 = null;
        ArrayList<String> listField22 = null;
        long longField2 = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                // A repeated id overwrites the earlier value, so the last occurrence wins.
                case 1:
                    intField1 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    longField2 = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    bundleField3 = ParcelReader.createBundle(parcel, header);
                    break;
                case 4:
                    intField4 = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    listField5 = ParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    flagField6 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    intField7 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    flagField8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    stringField9 = ParcelReader.createString(parcel, header);
                    break;
                case 10:
                    // Nested objects are built by the CREATOR of their own type.
                    extension = ParcelReader.createParcelable(parcel, header, RequestExtension.CREATOR);
                    break;
                case 11:
                    location = ParcelReader.createParcelable(parcel, header, Location.CREATOR);
                    break;
                case 12:
                    stringField12 = ParcelReader.createString(parcel, header);
                    break;
                case 13:
                    bundleField13 = ParcelReader.createBundle(parcel, header);
                    break;
                case 14:
                    bundleField14 = ParcelReader.createBundle(parcel, header);
                    break;
                case 15:
                    listField15 = ParcelReader.createStringList(parcel, header);
                    break;
                case 16:
                    stringField16 = ParcelReader.createString(parcel, header);
                    break;
                case 17:
                    stringField17 = ParcelReader.createString(parcel, header);
                    break;
                case 18:
                    flagField18 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    signalsRequest = ParcelReader.createParcelable(parcel, header, SignalsRequest.CREATOR);
                    break;
                case 20:
                    intField20 = ParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    stringField21 = ParcelReader.createString(parcel, header);
                    break;
                case 22:
                    listField22 = ParcelReader.createStringList(parcel, header);
                    break;
                case 23:
                    intField23 = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel carrying fields
                    // this reader does not know still parses.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Hands the end position back to ParcelReader for a final check once the loop has
        // finished.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 23 in order, so adding a field needs a new case, a new
        // local and a new argument at the matching position.
        return new ResponseInfo(intField1, longField2, bundleField3, intField4, listField5, flagField6, intField7, flagField8,
                stringField9, extension, location, stringField12, bundleField13, bundleField14, listField15, stringField16,
                stringField17, flagField18, signalsRequest, intField20, stringField21, listField22, intField23);
    }

    @Override
    public final Object[] newArray(int size) {
        // Creates an array of ResponseInfo rather than Object, so callers can cast it to the
        // concrete array type.
        return new ResponseInfo[size];
    }
}
