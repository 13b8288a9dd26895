/*
 * Converts between JWTClaims and a structure with one required int element, "exp". Decoding reads
 * the int either in declared order or through an index loop. It sets bit 0 of a mask when the
 * element arrives, and passes the int and the mask to the constructor. Encoding calls
 * JWTClaims.write between beginStructure and endStructure on the same descriptor.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for JWTClaims, with one required int element "exp".
 */
public final class JWTClaimsSerializer implements GeneratedSerializer {
    public static final JWTClaimsSerializer instance;
    private static final SerialDescriptor descriptor;

    private JWTClaimsSerializer() {

    }

    public JWTClaims deserialize(Decoder decoder) {
        return this.decodeJWTClaims(decoder);
    }

    public final JWTClaims decodeJWTClaims(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        // exp starts at 0, so a decoded 0 and a missing "exp" element differ only in bit 0 of
        // seen. For example, a missing element gives exp 0 and seen 0, while an explicit 0 gives
        // exp 0 and seen 1.
        int exp = 0;
        // bit mask of the fields that were read
        int seen = 0;
        boolean reading = true;
        if (composite.decodeSequentially()) {
            // Sequential formats give the int at index 0 with no index lookup, so the mask becomes
            // 1.
            exp = composite.decodeIntElement(desc, 0);
            seen = 1;
        } else {
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        // A repeated "exp" overwrites the earlier int, so the last value read is
                        // kept.
                        exp = composite.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    default:
                        // Only index 0 is declared, so any other index other than DECODE_DONE
                        // raises an exception.
                        throw new UnknownFieldException(index);
                }
            }
        }

        composite.endStructure(desc);
        return new JWTClaims(seen, exp, null);
    }

    public void serialize(Encoder encoder, Object value) {
        this.encodeJWTClaims(encoder, (JWTClaims) value);
    }

    public final void encodeJWTClaims(Encoder encoder, JWTClaims value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        JWTClaims.write(value, composite, desc);
        composite.endStructure(desc);
    }

    public final KSerializer[] childSerializers() {
        // IntSerializer matches the decodeIntElement calls used for element 0.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {

        JWTClaimsSerializer serializer = new JWTClaimsSerializer();
        instance = serializer;
        // The serializer is stored in instance before the descriptor is built, because the
        // descriptor's constructor takes it. The count of 1 matches the single element.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.zh.creativecomic.JWTClaims", serializer, 1);
        serialDescriptor.addElement("exp", false);
        descriptor = serialDescriptor;
    }
}
