/*
 * Holds progress counters for a batch document translation operation as an immutable protobuf-lite
 * message with a mutable Builder. The counters are a state enum, eight 64-bit page and character
 * counts, and an optional submit timestamp. The Builder's setters copy-on-write into an internal
 * instance and then delegate to the message's private setters. Serialization walks the fields in
 * field-number order, skips any that hold their default, and getSerializedSize caches its total.
 * Parsing, visiting and parser creation are routed by the protobuf-lite runtime through
 * dynamicMethod, and all of them lean on the shared, immutable DEFAULT_INSTANCE created in the
 * static initializer.
 */
package com.google.cloud.translate.v3;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.util.Objects;

/**
 * Fields start at their proto3 defaults: 0 for the numbers and the state, and null for
 * submitTime_. A zero-valued field is treated as absent both when writing and when visiting.
 */
public final class BatchTranslateDocumentMetadata
    extends com.google.protobuf.GeneratedMessageLite<
        BatchTranslateDocumentMetadata, BatchTranslateDocumentMetadata.Builder>
    implements
    BatchTranslateDocumentMetadataOrBuilder {
  /**
   * Private, so instances are created inside this class: the default instance, the
   * NEW_MUTABLE_INSTANCE branch, and the builders and parsers built on them. Every field begins at
   * its default.
   */
  private BatchTranslateDocumentMetadata() {}

  /**
   * Lifecycle of the operation. Each constant carries its wire number, and UNRECOGNIZED (-1)
   * stands for any received number that none of the other constants has.
   */
  public enum State implements com.google.protobuf.Internal.EnumLite {
    /** <code>STATE_UNSPECIFIED = 0;</code> */
    STATE_UNSPECIFIED(0),
    /** <code>RUNNING = 1;</code> */
    RUNNING(1),
    /** <code>SUCCEEDED = 2;</code> */
    SUCCEEDED(2),
    /** <code>FAILED = 3;</code> */
    FAILED(3),
    /** <code>CANCELLING = 4;</code> */
    CANCELLING(4),
    /** <code>CANCELLED = 5;</code> */
    CANCELLED(5),
    /**
     * Never returned by forNumber. getState returns it in place of null, so callers get a non-null
     * constant even for unknown numbers.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Plain int copies of the wire numbers, usable as switch labels and matching the values passed
     * to the constructors above.
     */
    public static final int STATE_UNSPECIFIED_VALUE = 0;
    public static final int RUNNING_VALUE = 1;
    public static final int SUCCEEDED_VALUE = 2;
    public static final int FAILED_VALUE = 3;
    public static final int CANCELLING_VALUE = 4;
    public static final int CANCELLED_VALUE = 5;

    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /** @deprecated Use {@link #forNumber(int)} instead. */
    @java.lang.Deprecated
    public static State valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant: 3 gives FAILED, while 6 or -1 reach the default branch
     * and give null, so callers must handle null, as getState does.
     */
    public static State forNumber(int value) {
      switch (value) {
        case 0:
          return STATE_UNSPECIFIED;
        case 1:
          return RUNNING;
        case 2:
          return SUCCEEDED;
        case 3:
          return FAILED;
        case 4:
          return CANCELLING;
        case 5:
          return CANCELLED;
        default:
          return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<State> internalGetValueMap() {
      return internalValueMap;
    }

    /**
     * Lets the protobuf runtime resolve enum numbers without reflection. It delegates to
     * forNumber, so unknown numbers also yield null here.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<State> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<State>() {
          @java.lang.Override
          public State findValueByNumber(int number) {
            return State.forNumber(number);
          }
        };

    private final int value;

    private State(int value) {
      this.value = value;
    }
  }

  public static final int STATE_FIELD_NUMBER = 1;
  /**
   * Raw enum number, kept as an int so that numbers State does not know survive a parse and
   * re-serialize unchanged. 0 is STATE_UNSPECIFIED and is not written.
   */
  private int state_ = 0;

  @java.lang.Override
  public int getStateValue() {
    return state_;
  }

  @java.lang.Override
  public com.google.cloud.translate.v3.BatchTranslateDocumentMetadata.State getState() {
    // For example, state_ = 2 gives SUCCEEDED. With state_ = 9, forNumber returns null, so the
    // caller sees UNRECOGNIZED while getStateValue still returns 9.
    com.google.cloud.translate.v3.BatchTranslateDocumentMetadata.State result =
        com.google.cloud.translate.v3.BatchTranslateDocumentMetadata.State.forNumber(state_);
    return result == null
        ? com.google.cloud.translate.v3.BatchTranslateDocumentMetadata.State.UNRECOGNIZED
        : result;
  }

  /**
   * Stores any int without checking it against State; this is how unknown numbers are kept.
   */
  private void setStateValue(int value) {
    state_ = value;
  }

  private void setState(com.google.cloud.translate.v3.BatchTranslateDocumentMetadata.State value) {
    // Throws NullPointerException before touching state_, so a failed call leaves the previous
    // value in place.
    Objects.requireNonNull(value);
    state_ = value.getNumber();
  }

  private void clearState() {

    state_ = 0;
  }

  public static final int TOTAL_PAGES_FIELD_NUMBER = 2;
  /**
   * The page and character counters below all follow one pattern: a long defaulting to 0, no range
   * check on set, and a clear that restores 0, which also drops the field from the serialized
   * form.
   */
  private long totalPages_;

  @java.lang.Override
  public long getTotalPages() {
    return totalPages_;
  }

  /**
   * Negative values are accepted and stored like any other long.
   */
  private void setTotalPages(long value) {

    totalPages_ = value;
  }

  private void clearTotalPages() {

    totalPages_ = 0L;
  }

  public static final int TRANSLATED_PAGES_FIELD_NUMBER = 3;
  private long translatedPages_;

  @java.lang.Override
  public long getTranslatedPages() {
    return translatedPages_;
  }

  private void setTranslatedPages(long value) {

    translatedPages_ = value;
  }

  private void clearTranslatedPages() {

    translatedPages_ = 0L;
  }

  public static final int FAILED_PAGES_FIELD_NUMBER = 4;
  private long failedPages_;

  @java.lang.Override
  public long getFailedPages() {
    return failedPages_;
  }

  private void setFailedPages(long value) {

    failedPages_ = value;
  }

  private void clearFailedPages() {

    failedPages_ = 0L;
  }

  public static final int TOTAL_BILLABLE_PAGES_FIELD_NUMBER = 5;
  private long totalBillablePages_;

  @java.lang.Override
  public long getTotalBillablePages() {
    return totalBillablePages_;
  }

  private void setTotalBillablePages(long value) {

    totalBillablePages_ = value;
  }

  private void clearTotalBillablePages() {

    totalBillablePages_ = 0L;
  }

  public static final int TOTAL_CHARACTERS_FIELD_NUMBER = 6;
  private long totalCharacters_;

  @java.lang.Override
  public long getTotalCharacters() {
    return totalCharacters_;
  }

  private void setTotalCharacters(long value) {

    totalCharacters_ = value;
  }

  private void clearTotalCharacters() {

    totalCharacters_ = 0L;
  }

  public static final int TRANSLATED_CHARACTERS_FIELD_NUMBER = 7;
  private long translatedCharacters_;

  @java.lang.Override
  public long getTranslatedCharacters() {
    return translatedCharacters_;
  }

  private void setTranslatedCharacters(long value) {

    translatedCharacters_ = value;
  }

  private void clearTranslatedCharacters() {

    translatedCharacters_ = 0L;
  }

  public static final int FAILED_CHARACTERS_FIELD_NUMBER = 8;
  private long failedCharacters_;

  @java.lang.Override
  public long getFailedCharacters() {
    return failedCharacters_;
  }

  private void setFailedCharacters(long value) {

    failedCharacters_ = value;
  }

  private void clearFailedCharacters() {

    failedCharacters_ = 0L;
  }

  public static final int TOTAL_BILLABLE_CHARACTERS_FIELD_NUMBER = 9;
  private long totalBillableCharacters_;

  @java.lang.Override
  public long getTotalBillableCharacters() {
    return totalBillableCharacters_;
  }

  private void setTotalBillableCharacters(long value) {

    totalBillableCharacters_ = value;
  }

  private void clearTotalBillableCharacters() {

    totalBillableCharacters_ = 0L;
  }

  public static final int SUBMIT_TIME_FIELD_NUMBER = 10;
  /**
   * Null means absent; hasSubmitTime tests exactly this, while getSubmitTime never returns null.
   */
  private com.google.protobuf.Timestamp submitTime_;

  @java.lang.Override
  public boolean hasSubmitTime() {
    return submitTime_ != null;
  }

  @java.lang.Override
  public com.google.protobuf.Timestamp getSubmitTime() {
    // Returns the shared empty Timestamp when unset, so callers reading seconds or nanos get 0
    // without a null check. Use hasSubmitTime to tell an unset field from an explicitly set empty
    // value.
    return submitTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : submitTime_;
  }

  private void setSubmitTime(com.google.protobuf.Timestamp value) {
    Objects.requireNonNull(value);
    submitTime_ = value;
  }

  private void setSubmitTime(com.google.protobuf.Timestamp.Builder builderForValue) {
    // The builder is built at call time, so later edits to that builder do not reach this message.
    submitTime_ = builderForValue.build();
  }

  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeSubmitTime(com.google.protobuf.Timestamp value) {
    // Merges field by field only when a real value is already stored. The reference comparison
    // treats a stored default instance as unset, so the incoming value simply replaces it.
    // Example: a stored seconds=10 merged with seconds=0, nanos=5 gives seconds=10, nanos=5,
    // because a proto3 merge copies only non-zero scalars.
    if (submitTime_ != null && submitTime_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
      submitTime_ =
          com.google.protobuf.Timestamp.newBuilder(submitTime_).mergeFrom(value).buildPartial();
    } else {
      submitTime_ = value;
    }
  }

  private void clearSubmitTime() {
    // Back to null, so hasSubmitTime turns false and field 10 is no longer written.
    submitTime_ = null;
  }

  // Fields holding their default value are not written.
  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // The conditions here must match those in getSerializedSize; otherwise the cached size
    // disagrees with the bytes actually written.
    if (state_ != State.STATE_UNSPECIFIED.getNumber()) {
      output.writeEnum(1, state_);
    }
    if (totalPages_ != 0L) {
      output.writeInt64(2, totalPages_);
    }
    if (translatedPages_ != 0L) {
      output.writeInt64(3, translatedPages_);
    }
    if (failedPages_ != 0L) {
      output.writeInt64(4, failedPages_);
    }
    if (totalBillablePages_ != 0L) {
      output.writeInt64(5, totalBillablePages_);
    }
    if (totalCharacters_ != 0L) {
      output.writeInt64(6, totalCharacters_);
    }
    if (translatedCharacters_ != 0L) {
      output.writeInt64(7, translatedCharacters_);
    }
    if (failedCharacters_ != 0L) {
      output.writeInt64(8, failedCharacters_);
    }
    if (totalBillableCharacters_ != 0L) {
      output.writeInt64(9, totalBillableCharacters_);
    }
    if (submitTime_ != null) {
      // getSubmitTime returns submitTime_ itself here, since it is non-null. An explicitly set
      // empty Timestamp is still written, as a zero-length nested message.
      output.writeMessage(10, getSubmitTime());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until computed; after the first call, the cached total is
    // returned without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (state_ != State.STATE_UNSPECIFIED.getNumber()) {
      size += CodedOutputStream.computeEnumSize(1, state_);
    }
    if (totalPages_ != 0L) {
      // Each term counts the tag plus the value's varint. For example, totalPages_ = 5 adds 1 tag
      // byte and 1 value byte, 2 in all, while a negative long takes 10 value bytes.
      size += CodedOutputStream.computeInt64Size(2, totalPages_);
    }
    if (translatedPages_ != 0L) {
      size += CodedOutputStream.computeInt64Size(3, translatedPages_);
    }
    if (failedPages_ != 0L) {
      size += CodedOutputStream.computeInt64Size(4, failedPages_);
    }
    if (totalBillablePages_ != 0L) {
      size += CodedOutputStream.computeInt64Size(5, totalBillablePages_);
    }
    if (totalCharacters_ != 0L) {
      size += CodedOutputStream.computeInt64Size(6, totalCharacters_);
    }
    if (translatedCharacters_ != 0L) {
      size += CodedOutputStream.computeInt64Size(7, translatedCharacters_);
    }
    if (failedCharacters_ != 0L) {
      size += CodedOutputStream.computeInt64Size(8, failedCharacters_);
    }
    if (totalBillableCharacters_ != 0L) {
      size += CodedOutputStream.computeInt64Size(9, totalBillableCharacters_);
    }
    if (submitTime_ != null) {
      // The message size includes the tag, a length prefix and the nested Timestamp's own encoded
      // size.
      size += CodedOutputStream.computeMessageSize(10, getSubmitTime());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static com.google.cloud.translate.v3.BatchTranslateDocumentMetadata parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype for the new
    // message. Malformed input surfaces as InvalidProtocolBufferException.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.google.cloud.translate.v3.BatchTranslateDocumentMetadata parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.cloud.translate.v3.BatchTranslateDocumentMetadata parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.google.cloud.translate.v3.BatchTranslateDocumentMetadata parseFrom(
      byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.cloud.translate.v3.BatchTranslateDocumentMetadata parseFrom(
      java.io.InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.google.cloud.translate.v3.BatchTranslateDocumentMetadata parseFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then that many bytes, so several messages written back to
   * back on one stream can be read one at a time.
   */
  public static com.google.cloud.translate.v3.BatchTranslateDocumentMetadata parseDelimitedFrom(
      java.io.InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static com.google.cloud.translate.v3.BatchTranslateDocumentMetadata parseDelimitedFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.google.cloud.translate.v3.BatchTranslateDocumentMetadata parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static com.google.cloud.translate.v3.BatchTranslateDocumentMetadata parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // A fresh builder starts from the immutable default, so every field begins at its default.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(
      com.google.cloud.translate.v3.BatchTranslateDocumentMetadata prototype) {
    // Copies the prototype's non-default fields onto a default-based builder; the prototype itself
    // is not changed.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Keeps a working message in instance. Each mutator first calls copyOnWrite so that a message
   * already returned by build keeps its values when the builder is changed again.
   */
  public static final class Builder
      extends com.google.protobuf.GeneratedMessageLite.Builder<
          com.google.cloud.translate.v3.BatchTranslateDocumentMetadata,
          Builder>
      implements
      com.google.cloud.translate.v3.BatchTranslateDocumentMetadataOrBuilder {
    // Construct using
    // com.google.cloud.translate.v3.BatchTranslateDocumentMetadata.newBuilder()
    private Builder() {
      // Starts out sharing DEFAULT_INSTANCE; the first copyOnWrite swaps in a mutable copy, so the
      // shared default is not written to.
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public int getStateValue() {
      return instance.getStateValue();
    }

    /**
     * Accepts any int, including numbers State does not know; getState on the result then gives
     * UNRECOGNIZED.
     */
    public Builder setStateValue(int value) {
      copyOnWrite();
      instance.setStateValue(value);
      return this;
    }

    @java.lang.Override
    public com.google.cloud.translate.v3.BatchTranslateDocumentMetadata.State getState() {
      return instance.getState();
    }

    public Builder setState(
        com.google.cloud.translate.v3.BatchTranslateDocumentMetadata.State value) {
      // copyOnWrite runs before the null check in instance.setState, so a null argument still
      // causes the copy but leaves every value unchanged.
      copyOnWrite();
      instance.setState(value);
      return this;
    }

    public Builder clearState() {
      copyOnWrite();
      instance.clearState();
      return this;
    }

    @java.lang.Override
    public long getTotalPages() {
      return instance.getTotalPages();
    }

    public Builder setTotalPages(long value) {
      copyOnWrite();
      instance.setTotalPages(value);
      return this;
    }

    public Builder clearTotalPages() {
      copyOnWrite();
      instance.clearTotalPages();
      return this;
    }

    @java.lang.Override
    public long getTranslatedPages() {
      return instance.getTranslatedPages();
    }

    public Builder setTranslatedPages(long value) {
      copyOnWrite();
      instance.setTranslatedPages(value);
      return this;
    }

    public Builder clearTranslatedPages() {
      copyOnWrite();
      instance.clearTranslatedPages();
      return this;
    }

    @java.lang.Override
    public long getFailedPages() {
      return instance.getFailedPages();
    }

    public Builder setFailedPages(long value) {
      copyOnWrite();
      instance.setFailedPages(value);
      return this;
    }

    public Builder clearFailedPages() {
      copyOnWrite();
      instance.clearFailedPages();
      return this;
    }

    @java.lang.Override
    public long getTotalBillablePages() {
      return instance.getTotalBillablePages();
    }

    public Builder setTotalBillablePages(long value) {
      copyOnWrite();
      instance.setTotalBillablePages(value);
      return this;
    }

    public Builder clearTotalBillablePages() {
      copyOnWrite();
      instance.clearTotalBillablePages();
      return this;
    }

    @java.lang.Override
    public long getTotalCharacters() {
      return instance.getTotalCharacters();
    }

    public Builder setTotalCharacters(long value) {
      copyOnWrite();
      instance.setTotalCharacters(value);
      return this;
    }

    public Builder clearTotalCharacters() {
      copyOnWrite();
      instance.clearTotalCharacters();
      return this;
    }

    @java.lang.Override
    public long getTranslatedCharacters() {
      return instance.getTranslatedCharacters();
    }

    public Builder setTranslatedCharacters(long value) {
      copyOnWrite();
      instance.setTranslatedCharacters(value);
      return this;
    }

    public Builder clearTranslatedCharacters() {
      copyOnWrite();
      instance.clearTranslatedCharacters();
      return this;
    }

    @java.lang.Override
    public long getFailedCharacters() {
      return instance.getFailedCharacters();
    }

    public Builder setFailedCharacters(long value) {
      copyOnWrite();
      instance.setFailedCharacters(value);
      return this;
    }

    public Builder clearFailedCharacters() {
      copyOnWrite();
      instance.clearFailedCharacters();
      return this;
    }

    @java.lang.Override
    public long getTotalBillableCharacters() {
      return instance.getTotalBillableCharacters();
    }

    public Builder setTotalBillableCharacters(long value) {
      copyOnWrite();
      instance.setTotalBillableCharacters(value);
      return this;
    }

    public Builder clearTotalBillableCharacters() {
      copyOnWrite();
      instance.clearTotalBillableCharacters();
      return this;
    }

    @java.lang.Override
    public boolean hasSubmitTime() {
      return instance.hasSubmitTime();
    }

    @java.lang.Override
    public com.google.protobuf.Timestamp getSubmitTime() {
      return instance.getSubmitTime();
    }

    public Builder setSubmitTime(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.setSubmitTime(value);
      return this;
    }

    /**
     * The given builder is built at call time; later edits to it are not seen by this message.
     */
    public Builder setSubmitTime(com.google.protobuf.Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setSubmitTime(builderForValue);
      return this;
    }

    /**
     * Combines value with the current submit time field by field, unless nothing (or the empty
     * default) is set, in which case value replaces it.
     */
    public Builder mergeSubmitTime(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.mergeSubmitTime(value);
      return this;
    }

    public Builder clearSubmitTime() {
      copyOnWrite();
      instance.clearSubmitTime();
      return this;
    }
  }

  /**
   * Single entry point the protobuf-lite runtime uses to create, visit, parse and describe this
   * type. The method argument picks the branch, and arg0 and arg1 mean different things in each
   * branch.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0,
      java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          // A blank message with every field at its default.
          return new com.google.cloud.translate.v3.BatchTranslateDocumentMetadata();
        }
      case IS_INITIALIZED:
        {
          return DEFAULT_INSTANCE;
        }
      case MAKE_IMMUTABLE:
        {
          return null;
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case VISIT:
        {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          BatchTranslateDocumentMetadata other = (BatchTranslateDocumentMetadata) arg1;
          // Each visit call receives both values plus whether each is non-zero, which is how
          // proto3 scalars mark presence. The visitor decides which value to keep; a merge, for
          // example, takes other's value only when it is non-zero.
          state_ = visitor.visitInt(state_ != 0, state_, other.state_ != 0, other.state_);
          totalPages_ =
              visitor.visitLong(
                  totalPages_ != 0L, totalPages_, other.totalPages_ != 0L, other.totalPages_);
          translatedPages_ =
              visitor.visitLong(
                  translatedPages_ != 0L,
                  translatedPages_,
                  other.translatedPages_ != 0L,
                  other.translatedPages_);
          failedPages_ =
              visitor.visitLong(
                  failedPages_ != 0L, failedPages_, other.failedPages_ != 0L, other.failedPages_);
          totalBillablePages_ =
              visitor.visitLong(
                  totalBillablePages_ != 0L,
                  totalBillablePages_,
                  other.totalBillablePages_ != 0L,
                  other.totalBillablePages_);
          totalCharacters_ =
              visitor.visitLong(
                  totalCharacters_ != 0L,
                  totalCharacters_,
                  other.totalCharacters_ != 0L,
                  other.totalCharacters_);
          translatedCharacters_ =
              visitor.visitLong(
                  translatedCharacters_ != 0L,
                  translatedCharacters_,
                  other.translatedCharacters_ != 0L,
                  other.translatedCharacters_);
          failedCharacters_ =
              visitor.visitLong(
                  failedCharacters_ != 0L,
                  failedCharacters_,
                  other.failedCharacters_ != 0L,
                  other.failedCharacters_);
          totalBillableCharacters_ =
              visitor.visitLong(
                  totalBillableCharacters_ != 0L,
                  totalBillableCharacters_,
                  other.totalBillableCharacters_ != 0L,
                  other.totalBillableCharacters_);
          // Both Timestamps are passed as they are, with null meaning absent, so the visitor can
          // merge them or take whichever one is set.
          submitTime_ = visitor.visitMessage(submitTime_, other.submitTime_);
          return this;
        }
      case MERGE_FROM_STREAM:
        {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag packs the field number and wire type as (number << 3) | type: 8 is field 1
              // as a varint, and 82 is 10 << 3 | 2, field 10 as length-delimited. readTag returns
              // 0 at the end of input, which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8:
                  // Stores the raw number, so state values State does not know are kept rather
                  // than rejected.
                  state_ = input.readEnum();
                  break;
                case 16:
                  // A repeated scalar tag overwrites the earlier value, so the last occurrence in
                  // the input wins.
                  totalPages_ = input.readInt64();
                  break;
                case 24:
                  translatedPages_ = input.readInt64();
                  break;
                case 32:
                  failedPages_ = input.readInt64();
                  break;
                case 40:
                  totalBillablePages_ = input.readInt64();
                  break;
                case 48:
                  totalCharacters_ = input.readInt64();
                  break;
                case 56:
                  translatedCharacters_ = input.readInt64();
                  break;
                case 64:
                  failedCharacters_ = input.readInt64();
                  break;
                case 72:
                  totalBillableCharacters_ = input.readInt64();
                  break;
                case 82:
                  {
                    // When field 10 appears more than once, the new Timestamp is merged into the
                    // earlier one instead of replacing it. Fields unset in the later copy keep
                    // their earlier values.
                    Timestamp.Builder subBuilder = null;
                    if (submitTime_ != null) {
                      subBuilder = submitTime_.toBuilder();
                    }
                    submitTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(submitTime_);
                      submitTime_ = subBuilder.buildPartial();
                    }
                    break;
                  }
                default:
                  // Unknown fields are skipped and not retained. skipField returns false on an
                  // end-group tag, which also stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are rethrown inside a RuntimeException with the partly filled message
            // attached, so whatever was read before the failure can still be reported.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures become an InvalidProtocolBufferException carrying the same
            // message text, so callers deal with one exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
      case GET_DEFAULT_INSTANCE:
        {
          // After a stream merge finishes, control falls into this branch and returns
          // DEFAULT_INSTANCE. The parsed values live in this instance, not in the returned object.
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          // Double-checked locking: the volatile PARSER is read once without the lock and again
          // inside it, so only one parser is created even when threads race here.
          com.google.protobuf.Parser<com.google.cloud.translate.v3.BatchTranslateDocumentMetadata>
              parser = PARSER;
          if (parser == null) {
            synchronized (com.google.cloud.translate.v3.BatchTranslateDocumentMetadata.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<
                        com.google.cloud.translate.v3.BatchTranslateDocumentMetadata>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    // Reached only for a method value that none of the cases above handles.
    throw new UnsupportedOperationException();
  }

  /**
   * Shared immutable empty message; it is the template for builders and parsers and the value
   * returned by getDefaultInstance.
   */
  private static final com.google.cloud.translate.v3.BatchTranslateDocumentMetadata
      DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new BatchTranslateDocumentMetadata();
    // Frozen right after construction, so builders that start from it must copy before writing.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.google.cloud.translate.v3.BatchTranslateDocumentMetadata getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Set lazily in the GET_PARSER branch. It is volatile so that a parser published by one thread
   * is seen fully built by the others.
   */
  private static volatile com.google.protobuf.Parser<
          com.google.cloud.translate.v3.BatchTranslateDocumentMetadata>
      PARSER;

  public static com.google.protobuf.Parser<
          com.google.cloud.translate.v3.BatchTranslateDocumentMetadata>
      parser() {
    // Goes through getParserForType, which leads to the GET_PARSER branch and its lazily created
    // parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
