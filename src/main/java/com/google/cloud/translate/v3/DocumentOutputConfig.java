/*
 * Holds a document translation's output settings as a protocol buffer lite message: an optional
 * Cloud Storage destination kept in a one-member oneof, and a mime type string. Callers change
 * values only through Builder, which copies the instance on write and then calls the private
 * setters. writeTo and getSerializedSize emit field 1 and field 3 in that order. dynamicMethod
 * carries the runtime hooks for parsing, merging and building. A shared default instance is
 * created in the static block and is the starting point for every builder and parser.
 */
package com.google.cloud.translate.v3;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Output configuration for a document translation: where the result goes and which mime type
 * it is written in.
 */
public final class DocumentOutputConfig
    extends com.google.protobuf.GeneratedMessageLite<
        DocumentOutputConfig, DocumentOutputConfig.Builder>
    implements
    DocumentOutputConfigOrBuilder {
  /**
   * mimeType_ starts as the empty string, not null, so writeTo, getSerializedSize and the VISIT
   * merge can call isEmpty on it without a null check. destinationCase_ starts at 0, meaning no
   * destination.
   */
  private DocumentOutputConfig() {
    mimeType_ = "";
  }

  // Oneof "destination": destinationCase_ holds the number of the field stored in destination_.
  private int destinationCase_ = 0;
  /**
   * Holds a GcsDestination only while destinationCase_ is 1. After either clear method it is null.
   */
  private java.lang.Object destination_;

  /**
   * Maps the oneof's stored field number to a constant. 1 means the Cloud Storage destination is
   * set and 0 means nothing is set.
   */
  public enum DestinationCase
      implements com.google.protobuf.Internal.EnumLite {
    GCS_DESTINATION(1),
    DESTINATION_NOT_SET(0);
    private final int value;

    private DestinationCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static DestinationCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Any number other than 0 or 1 gives null, so getDestinationCase would return null if
     * destinationCase_ ever held another value.
     */
    public static DestinationCase forNumber(int value) {
      switch (value) {
        case 1:
          return GCS_DESTINATION;
        case 0:
          return DESTINATION_NOT_SET;
        default:
          return null;
      }
    }

    @java.lang.Override
    public int getNumber() {
      return this.value;
    }
  };

  @java.lang.Override
  public DestinationCase getDestinationCase() {
    return DestinationCase.forNumber(destinationCase_);
  }

  /**
   * Resets the case and the value whatever case was set, unlike clearGcsDestination, which acts
   * only when case 1 is current.
   */
  private void clearDestination() {
    destinationCase_ = 0;
    destination_ = null;
  }

  public static final int GCS_DESTINATION_FIELD_NUMBER = 1;

  /** Returns the Cloud Storage destination, or its default instance when it is not set. */
  @java.lang.Override
  public com.google.cloud.translate.v3.GcsDestination getGcsDestination() {
    // The cast relies on the rule that every code path setting destinationCase_ to 1 also stores a
    // GcsDestination in destination_.
    if (destinationCase_ == 1) {
      return (com.google.cloud.translate.v3.GcsDestination) destination_;
    }
    return com.google.cloud.translate.v3.GcsDestination.getDefaultInstance();
  }

  /**
   * The null check runs before any field is written, so a rejected call leaves the previous
   * destination in place.
   */
  private void setGcsDestination(com.google.cloud.translate.v3.GcsDestination value) {
    if (value == null) {
      throw new NullPointerException();
    }
    destination_ = value;
    destinationCase_ = 1;
  }

  /**
   * There is no explicit null check here. A null builderForValue throws NullPointerException from
   * build() before either field changes.
   */
  private void setGcsDestination(com.google.cloud.translate.v3.GcsDestination.Builder builderForValue) {
    destination_ = builderForValue.build();
    destinationCase_ = 1;
  }

  /** Merges into the current Cloud Storage destination, or sets it when another field is set. */
  private void mergeGcsDestination(com.google.cloud.translate.v3.GcsDestination value) {
    // Merges only when a non-default destination is already stored. The test is reference
    // inequality with the default instance. Example: with case 0 and destination_ null, the else
    // branch stores value unchanged.
    if (destinationCase_ == 1
        && destination_
            != com.google.cloud.translate.v3.GcsDestination.getDefaultInstance()) {
      // Fields set in value overwrite the matching fields of the stored destination. buildPartial
      // skips the initialization check.
      destination_ =
          com.google.cloud.translate.v3.GcsDestination.newBuilder(
                  (com.google.cloud.translate.v3.GcsDestination) destination_)
              .mergeFrom(value)
              .buildPartial();
    } else {
      destination_ = value;
    }
    destinationCase_ = 1;
  }

  /**
   * When no destination is set, the oneof is left untouched.
   */
  private void clearGcsDestination() {
    if (destinationCase_ == 1) {
      destinationCase_ = 0;
      destination_ = null;
    }
  }

  /**
   * Field numbers also fix the wire tags read in MERGE_FROM_STREAM. The tag is the field number
   * shifted left by 3 and ORed with wire type 2 (length-delimited). Field 1 gives (1<<3)|2 = 10
   * and field 3 gives (3<<3)|2 = 26.
   */
  public static final int MIME_TYPE_FIELD_NUMBER = 3;
  private java.lang.String mimeType_;

  /**
   * @return The mimeType.
   */
  @java.lang.Override
  public java.lang.String getMimeType() {
    return mimeType_;
  }
  /**
   * @return The bytes for mimeType.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getMimeTypeBytes() {
    // Encodes the string anew on each call, since only the String form is stored.
    return com.google.protobuf.ByteString.copyFromUtf8(mimeType_);
  }
  /**
   * @param value The mimeType to set.
   */
  private void setMimeType(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    mimeType_ = value;
  }

  private void clearMimeType() {

    // Resets to the default instance's value, which is the empty string set by the constructor.
    mimeType_ = getDefaultInstance().getMimeType();
  }
  /**
   * @param value The bytes for mimeType to set.
   */
  private void setMimeTypeBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before mimeType_ is assigned, so a failed call leaves
    // the old value in place.
    checkByteStringIsUtf8(value);
    mimeType_ = value.toStringUtf8();
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in ascending field number. An empty mime type is treated as unset and is
    // not written.
    if (destinationCase_ == 1) {
      output.writeMessage(1, (com.google.cloud.translate.v3.GcsDestination) destination_);
    }
    if (!mimeType_.isEmpty()) {
      output.writeString(3, getMimeType());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. Any other value is the result cached by an
    // earlier call.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    // Counts exactly the fields writeTo emits, under the same conditions, so the computed size
    // matches the bytes written.
    if (destinationCase_ == 1) {
      size +=
          CodedOutputStream.computeMessageSize(
              1, (com.google.cloud.translate.v3.GcsDestination) destination_);
    }
    if (!mimeType_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getMimeType());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static com.google.cloud.translate.v3.DocumentOutputConfig parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype.
    // The field-by-field reading itself happens in the MERGE_FROM_STREAM case of dynamicMethod.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.google.cloud.translate.v3.DocumentOutputConfig parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.google.cloud.translate.v3.DocumentOutputConfig parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.google.cloud.translate.v3.DocumentOutputConfig parseFrom(
      byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.google.cloud.translate.v3.DocumentOutputConfig parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static com.google.cloud.translate.v3.DocumentOutputConfig parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.google.cloud.translate.v3.DocumentOutputConfig parseDelimitedFrom(
      java.io.InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
    // The delimited variants first read a varint length prefix, then parse exactly that many bytes
    // as one message.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static com.google.cloud.translate.v3.DocumentOutputConfig parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.google.cloud.translate.v3.DocumentOutputConfig parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static com.google.cloud.translate.v3.DocumentOutputConfig parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // A new builder starts from the default instance, so every field starts unset. The prototype
    // variant then merges in the prototype's set fields.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(com.google.cloud.translate.v3.DocumentOutputConfig prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each mutator calls copyOnWrite before changing instance, so a message that was already built
   * is not changed by later builder calls. Getters read instance directly, without copying.
   */
  public static final class Builder
      extends com.google.protobuf.GeneratedMessageLite.Builder<
          com.google.cloud.translate.v3.DocumentOutputConfig, Builder>
      implements
      com.google.cloud.translate.v3.DocumentOutputConfigOrBuilder {
    // Construct using com.google.cloud.translate.v3.DocumentOutputConfig.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public DestinationCase getDestinationCase() {
      return instance.getDestinationCase();
    }

    public Builder clearDestination() {
      copyOnWrite();
      instance.clearDestination();
      return this;
    }

    @java.lang.Override
    public com.google.cloud.translate.v3.GcsDestination getGcsDestination() {
      return instance.getGcsDestination();
    }

    public Builder setGcsDestination(com.google.cloud.translate.v3.GcsDestination value) {
      copyOnWrite();
      instance.setGcsDestination(value);
      return this;
    }

    public Builder setGcsDestination(
        com.google.cloud.translate.v3.GcsDestination.Builder builderForValue) {
      copyOnWrite();
      instance.setGcsDestination(builderForValue);
      return this;
    }

    public Builder mergeGcsDestination(com.google.cloud.translate.v3.GcsDestination value) {
      copyOnWrite();
      instance.mergeGcsDestination(value);
      return this;
    }

    public Builder clearGcsDestination() {
      copyOnWrite();
      instance.clearGcsDestination();
      return this;
    }

    /**
     * @return The mimeType.
     */
    @java.lang.Override
    public java.lang.String getMimeType() {
      return instance.getMimeType();
    }
    /**
     * @return The bytes for mimeType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getMimeTypeBytes() {
      return instance.getMimeTypeBytes();
    }
    /**
     * @param value The mimeType to set.
     * @return This builder for chaining.
     */
    public Builder setMimeType(java.lang.String value) {
      copyOnWrite();
      instance.setMimeType(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearMimeType() {
      copyOnWrite();
      instance.clearMimeType();
      return this;
    }
    /**
     * @param value The bytes for mimeType to set.
     * @return This builder for chaining.
     */
    public Builder setMimeTypeBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMimeTypeBytes(value);
      return this;
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0,
      java.lang.Object arg1) {
    // Dispatches the runtime's requests for this message type. Any request not handled below
    // reaches the UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new com.google.cloud.translate.v3.DocumentOutputConfig();
        }
      case IS_INITIALIZED:
        {
          return DEFAULT_INSTANCE;
        }
      case MAKE_IMMUTABLE:
        {
          // Returns null without further work: no repeated or map fields exist to freeze.
          return null;
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case VISIT:
        {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          com.google.cloud.translate.v3.DocumentOutputConfig other =
              (com.google.cloud.translate.v3.DocumentOutputConfig) arg1;
          // Each string's presence is taken to be non-emptiness, matching how writeTo decides
          // whether field 3 is written.
          mimeType_ =
              visitor.visitString(
                  !mimeType_.isEmpty(), mimeType_, !other.mimeType_.isEmpty(), other.mimeType_);
          // Only the other message's current oneof case decides how destination_ is visited. A
          // not-set case only reports whether this message has a destination.
          switch (other.getDestinationCase()) {
            case GCS_DESTINATION:
              {
                destination_ =
                    visitor.visitOneofMessage(
                        destinationCase_ == 1, destination_, other.destination_);
                break;
              }
            case DESTINATION_NOT_SET:
              {
                visitor.visitOneofNotSet(destinationCase_ != 0);
                break;
              }
            default:
              break;
          }
          // Only a merge takes over the other message's oneof case.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            if (other.destinationCase_ != 0) {
              destinationCase_ = other.destinationCase_;
            }
          }
          return this;
        }
      case MERGE_FROM_STREAM:
        {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at end of input, which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10:
                  {
                    // gcs_destination: merge into an already present value
                    com.google.cloud.translate.v3.GcsDestination.Builder subBuilder = null;
                    // Example: if gcs_destination appears twice in one stream, the second copy is
                    // merged into the first. Fields set in the later copy overwrite earlier values
                    // and other fields are kept.
                    if (destinationCase_ == 1) {
                      subBuilder =
                          ((com.google.cloud.translate.v3.GcsDestination) destination_).toBuilder();
                    }
                    destination_ =
                        input.readMessage(
                            com.google.cloud.translate.v3.GcsDestination.parser(),
                            extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(
                          (com.google.cloud.translate.v3.GcsDestination) destination_);
                      destination_ = subBuilder.buildPartial();
                    }
                    // Set after the read succeeds. If readMessage throws, the case keeps its
                    // earlier value.
                    destinationCase_ = 1;
                    break;
                  }
                case 26:
                  {
                    // Fails with InvalidProtocolBufferException on invalid UTF-8. A repeated field
                    // 3 keeps only the last value read.
                    mimeType_ = input.readStringRequireUtf8();
                    break;
                  }
                default:
                  {
                    // Unknown fields are skipped. skipField returns false on an end-group tag,
                    // which also ends the loop.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are wrapped in RuntimeException because dynamicMethod declares no
            // checked exceptions. The partly filled message is attached to the wrapped exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Parsing done: falls through to return the default instance.
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<com.google.cloud.translate.v3.DocumentOutputConfig> parser =
              PARSER;
          // Double-checked locking on the volatile PARSER creates a single parser even when
          // several threads ask at once. Later calls skip the lock.
          if (parser == null) {
            synchronized (com.google.cloud.translate.v3.DocumentOutputConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<
                        com.google.cloud.translate.v3.DocumentOutputConfig>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
  }

  private static final com.google.cloud.translate.v3.DocumentOutputConfig DEFAULT_INSTANCE;

  static {
    // The default instance is built with the empty mime type and no destination, then made
    // immutable before anything can share it.
    DEFAULT_INSTANCE = new DocumentOutputConfig();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.google.cloud.translate.v3.DocumentOutputConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DocumentOutputConfig> PARSER;

  public static com.google.protobuf.Parser<DocumentOutputConfig> parser() {
    // Reaches the lazily created PARSER through the GET_PARSER case of dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
