/*
 * A protobuf-lite message with one oneof, source, whose only case is a GcsSource in field 1. Its
 * state is the pair sourceCase_ and source_, and each private mutator updates both together.
 * Builder calls copyOnWrite and then reaches those private mutators through the static methods a
 * to e. The lite runtime drives creation, merging, stream parsing and parser lookup through
 * dynamicMethod. Every static parse method passes DEFAULT_INSTANCE as the prototype to the
 * inherited GeneratedMessageLite helpers.
 */
package com.google.cloud.translate.v3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import marker.ConstructorMarker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class BatchDocumentInputConfig
        extends GeneratedMessageLite<BatchDocumentInputConfig, BatchDocumentInputConfig.Builder>
        implements BatchDocumentInputConfigOrBuilder {

    /**
     * On the wire, field 1 with length-delimited wire type 2 gives tag (1 << 3) | 2 = 10, the
     * value matched in MERGE_FROM_STREAM.
     */
    public static final int GCS_SOURCE_FIELD_NUMBER = 1;
    /**
     * A shared default that is frozen in the static block and used as the prototype for builders,
     * parsers and getGcsSource-style fallbacks.
     */
    private static final BatchDocumentInputConfig DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER under double-checked locking; volatile lets other threads see
     * the fully constructed parser.
     */
    private static volatile Parser<BatchDocumentInputConfig> PARSER;
    /**
     * 0 means no source is set and 1 means source_ holds a GcsSource; any other value makes
     * getSourceCase return null.
     */
    private int sourceCase_ = 0;
    /**
     * Holds a GcsSource only while sourceCase_ is 1; the clear methods reset it to null.
     */
    private Object source_;

    static {
        BatchDocumentInputConfig instance = new BatchDocumentInputConfig();
        DEFAULT_INSTANCE = instance;
        // Frozen before any use so the single default can be shared and handed out by
        // getDefaultInstance.
        instance.makeImmutable();
    }

    private BatchDocumentInputConfig() {}

    private void clearGcsSource() {
        // Clears only when the GcsSource case is the active one, leaving any other state
        // untouched.
        if (sourceCase_ == 1) {
            sourceCase_ = 0;
            source_ = null;
        }
    }

    /**
     * Resets the oneof unconditionally, whatever case is active.
     */
    private void clearSource() {
        sourceCase_ = 0;
        source_ = null;
    }

    public static BatchDocumentInputConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeGcsSource(GcsSource value) {
        // Merges field by field into the current GcsSource, except when it is the default instance
        // (an identity check). In that case, or when no source is set, value replaces it outright.
        if (sourceCase_ == 1 && source_ != GcsSource.getDefaultInstance()) {
            source_ =
                    GcsSource.newBuilder((GcsSource) source_)
                            .mergeFrom(value)
                            .buildPartial();
        } else {
            source_ = value;
        }
        // The case is set on both paths, so a merge into an unset oneof selects GcsSource.
        sourceCase_ = 1;
    }

    public static BatchDocumentInputConfig.Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static BatchDocumentInputConfig parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BatchDocumentInputConfig parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<BatchDocumentInputConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setGcsSource(GcsSource value) {
        // Null is rejected before either field changes, so case and value cannot drift apart.
        Objects.requireNonNull(value);
        source_ = value;
        sourceCase_ = 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Reused in VISIT as the flag telling the visitor whether this message has the relevant
        // case set.
        boolean z = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BatchDocumentInputConfig();
            // A non-null result reports the message as initialized; no field check is done.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder((ConstructorMarker) null);
            case VISIT:
                // The visitor combines this message with other; the switch follows other's case
                // and passes whether this one has the case set.
                Visitor visitor = (Visitor) arg0;
                BatchDocumentInputConfig other = (BatchDocumentInputConfig) arg1;
                switch (other.getSourceCase()) {
                    case GCS_SOURCE:
                        int i = this.sourceCase_;
                        if (i == 1) {
                            z = true;
                        }
                        this.source_ = visitor.visitOneofMessage(z, this.source_, other.source_);
                        break;
                    case SOURCE_NOT_SET:
                        // For an unset other, z reports whether this message still has a source
                        // set.
                        if (this.sourceCase_ != 0) {
                            z = true;
                        }
                        visitor.visitOneofNotSet(z);
                        break;
                }
                // Only a merge copies other's case, and only when other has one set. Example: this
                // is 1 and other is 0, so this stays 1 and a merge from an empty message keeps the
                // source.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    int otherCase = other.sourceCase_;
                    if (otherCase != 0) {
                        this.sourceCase_ = otherCase;
                    }
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until readTag returns 0 at end of input, or until skipField returns
                // false.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                GcsSource.Builder subBuilder = null;
                                // An existing GcsSource is kept so that a field 1 repeated in the
                                // stream merges into the earlier value rather than replacing it.
                                // Example: two field-1 records each setting a different GcsSource
                                // field end up with both fields set.
                                if (this.sourceCase_ == 1) {
                                    subBuilder = ((GcsSource) this.source_).toBuilder();
                                }
                                this.source_ =
                                        input.readMessage(GcsSource.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((GcsSource) this.source_);
                                    this.source_ = subBuilder.buildPartial();
                                }
                                this.sourceCase_ = 1;
                                continue;
                            }
                            // Other fields are skipped; a false result from skipField ends the
                            // loop just as tag 0 does.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message to the exception before wrapping it
                        // as unchecked.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain IOExceptions are recast as InvalidProtocolBufferException with the
                        // same message, so callers see one exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                // Only MERGE_FROM_STREAM breaks out of the switch; it falls to the final return of
                // DEFAULT_INSTANCE.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked check skips synchronization once the parser exists, and the second
                // check stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (BatchDocumentInputConfig.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public GcsSource getGcsSource() {
        // Never returns null; an unset source yields the default GcsSource.
        if (this.sourceCase_ == 1) {
            return (GcsSource) this.source_;
        }
        return GcsSource.getDefaultInstance();
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed, and later calls return the cached value.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int result = 0;
        // An unset source has size 0. When it is set, the size is the tag byte plus the length
        // varint plus the GcsSource size.
        if (this.sourceCase_ == 1) {
            result = 0 + CodedOutputStream.computeMessageSize(1, (GcsSource) this.source_);
        }
        this.memoizedSerializedSize = result;
        return result;
    }

    @Override
    public SourceCase getSourceCase() {
        // Returns null if sourceCase_ ever holds a value other than 0 or 1.
        return SourceCase.forNumber(this.sourceCase_);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes exactly what getSerializedSize counted: nothing when the source is unset.
        if (this.sourceCase_ == 1) {
            output.writeMessage(1, (GcsSource) this.source_);
        }
    }

    public enum SourceCase implements Internal.EnumLite {
        GCS_SOURCE(1),
        SOURCE_NOT_SET(0);

        private final int value;

        private SourceCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static SourceCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0 to SOURCE_NOT_SET and 1 to GCS_SOURCE; any other number gives null rather than an
         * exception.
         */
        public static SourceCase forNumber(int value) {
            if (value == 0) {
                return SOURCE_NOT_SET;
            }
            if (value != 1) {
                return null;
            }
            return GCS_SOURCE;
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Each mutator calls copyOnWrite before changing the wrapped instance, and reads go straight
     * to that instance.
     */
    public static final class Builder
            extends GeneratedMessageLite.Builder<BatchDocumentInputConfig, Builder>
            implements BatchDocumentInputConfigOrBuilder {
        private Builder() {
            // f() supplies DEFAULT_INSTANCE as the prototype the builder starts from.
            super(BatchDocumentInputConfig.f());
        }

        public Builder clearGcsSource() {
            copyOnWrite();
            BatchDocumentInputConfig.a((BatchDocumentInputConfig) this.instance);
            return this;
        }

        public Builder clearSource() {
            copyOnWrite();
            BatchDocumentInputConfig.b((BatchDocumentInputConfig) this.instance);
            return this;
        }

        @Override
        public GcsSource getGcsSource() {
            return ((BatchDocumentInputConfig) this.instance).getGcsSource();
        }

        @Override
        public SourceCase getSourceCase() {
            return ((BatchDocumentInputConfig) this.instance).getSourceCase();
        }

        public Builder mergeGcsSource(GcsSource value) {
            copyOnWrite();
            BatchDocumentInputConfig.c((BatchDocumentInputConfig) this.instance, value);
            return this;
        }

        public Builder setGcsSource(GcsSource value) {
            copyOnWrite();
            BatchDocumentInputConfig.e((BatchDocumentInputConfig) this.instance, value);
            return this;
        }

        /**
         * Calls build() on the given builder now and stores that result.
         */
        public Builder setGcsSource(GcsSource.Builder builderForValue) {
            copyOnWrite();
            BatchDocumentInputConfig.d((BatchDocumentInputConfig) this.instance, builderForValue);
            return this;
        }

        /**
         * Used by NEW_BUILDER in dynamicMethod, which passes null for the marker.
         */
        public Builder(ConstructorMarker marker) {
            this();
        }
    }

    public static BatchDocumentInputConfig.Builder newBuilder(BatchDocumentInputConfig prototype) {
        // Starts from an empty builder and merges the prototype in, so the builder starts with a
        // copy of its content.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static BatchDocumentInputConfig parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchDocumentInputConfig parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatchDocumentInputConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setGcsSource(GcsSource.Builder builderForValue) {
        // A null builder fails here with NullPointerException, and neither field is changed.
        this.source_ = builderForValue.build();
        this.sourceCase_ = 1;
    }

    public static BatchDocumentInputConfig parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BatchDocumentInputConfig parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchDocumentInputConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BatchDocumentInputConfig parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchDocumentInputConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * a to e forward the Builder's mutations to this class's private methods; f exposes the
     * default instance to the Builder constructor.
     */
    public static void a(BatchDocumentInputConfig obj) {
        obj.clearGcsSource();
    }

    public static void b(BatchDocumentInputConfig obj) {
        obj.clearSource();
    }

    public static void c(BatchDocumentInputConfig obj, GcsSource gcsSource) {
        obj.mergeGcsSource(gcsSource);
    }

    public static void d(
            BatchDocumentInputConfig obj,
            com.google.cloud.translate.v3.GcsSource.Builder builder) {
        obj.setGcsSource(builder);
    }

    public static void e(BatchDocumentInputConfig obj, GcsSource gcsSource) {
        obj.setGcsSource(gcsSource);
    }

    public static BatchDocumentInputConfig f() {
        return DEFAULT_INSTANCE;
    }
}
