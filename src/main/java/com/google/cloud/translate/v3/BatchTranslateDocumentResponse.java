package com.google.cloud.translate.v3;

public  final class BatchTranslateDocumentResponse extends
    com.google.protobuf.GeneratedMessageLite<
        BatchTranslateDocumentResponse, BatchTranslateDocumentResponse.Builder> implements
    BatchTranslateDocumentResponseOrBuilder {
  private BatchTranslateDocumentResponse() {
  }
  public static final int TOTAL_PAGES_FIELD_NUMBER = 1;
  private long totalPages_;
  /**
   * <pre>
   * Total number of pages to translate in the document(s).
   * </pre>
   *
   * <code>int64 total_pages = 1;</code>
   * @return The totalPages.
   */
  @java.lang.Override
  public long getTotalPages() {
    // Returns 0 when the field was never set or was read as 0.
    return totalPages_;
  }
  /**
   * <pre>
   * Total number of pages to translate in the document(s).
   * </pre>
   *
   * <code>int64 total_pages = 1;</code>
   * @param value The totalPages to set.
   */
  private void setTotalPages(long value) {
    
    totalPages_ = value;
  }
  /**
   * <pre>
   * Total number of pages to translate in the document(s).
   * </pre>
   *
   * <code>int64 total_pages = 1;</code>
   */
  private void clearTotalPages() {
    
    totalPages_ = 0L;
  }

  public static final int TRANSLATED_PAGES_FIELD_NUMBER = 2;
  private long translatedPages_;
  /**
   * <pre>
   * Number of successfully translated pages in the document(s).
   * </pre>
   *
   * <code>int64 translated_pages = 2;</code>
   * @return The translatedPages.
   */
  @java.lang.Override
  public long getTranslatedPages() {
    return translatedPages_;
  }
  /**
   * <pre>
   * Number of successfully translated pages in the document(s).
   * </pre>
   *
   * <code>int64 translated_pages = 2;</code>
   * @param value The translatedPages to set.
   */
  private void setTranslatedPages(long value) {
    
    translatedPages_ = value;
  }
  /**
   * <pre>
   * Number of successfully translated pages in the document(s).
   * </pre>
   *
   * <code>int64 translated_pages = 2;</code>
   */
  private void clearTranslatedPages() {
    
    translatedPages_ = 0L;
  }

  public static final int FAILED_PAGES_FIELD_NUMBER = 3;
  private long failedPages_;
  /**
   * <pre>
   * Number of pages failed to process in the document(s).
   * </pre>
   *
   * <code>int64 failed_pages = 3;</code>
   * @return The failedPages.
   */
  @java.lang.Override
  public long getFailedPages() {
    return failedPages_;
  }
  /**
   * <pre>
   * Number of pages failed to process in the document(s).
   * </pre>
   *
   * <code>int64 failed_pages = 3;</code>
   * @param value The failedPages to set.
   */
  private void setFailedPages(long value) {
    
    failedPages_ = value;
  }
  /**
   * <pre>
   * Number of pages failed to process in the document(s).
   * </pre>
   *
   * <code>int64 failed_pages = 3;</code>
   */
  private void clearFailedPages() {
    
    failedPages_ = 0L;
  }

  public static final int TOTAL_BILLABLE_PAGES_FIELD_NUMBER = 4;
  private long totalBillablePages_;
  /**
   * <pre>
   * Number of billable pages in the document(s).
   * </pre>
   *
   * <code>int64 total_billable_pages = 4;</code>
   * @return The totalBillablePages.
   */
  @java.lang.Override
  public long getTotalBillablePages() {
    return totalBillablePages_;
  }
  /**
   * <pre>
   * Number of billable pages in the document(s).
   * </pre>
   *
   * <code>int64 total_billable_pages = 4;</code>
   * @param value The totalBillablePages to set.
   */
  private void setTotalBillablePages(long value) {
    
    totalBillablePages_ = value;
  }
  /**
   * <pre>
   * Number of billable pages in the document(s).
   * </pre>
   *
   * <code>int64 total_billable_pages = 4;</code>
   */
  private void clearTotalBillablePages() {
    
    totalBillablePages_ = 0L;
  }

  public static final int TOTAL_CHARACTERS_FIELD_NUMBER = 5;
  private long totalCharacters_;
  /**
   * <pre>
   * Number of characters in the document(s).
   * </pre>
   *
   * <code>int64 total_characters = 5;</code>
   * @return The totalCharacters.
   */
  @java.lang.Override
  public long getTotalCharacters() {
    return totalCharacters_;
  }
  /**
   * <pre>
   * Number of characters in the document(s).
   * </pre>
   *
   * <code>int64 total_characters = 5;</code>
   * @param value The totalCharacters to set.
   */
  private void setTotalCharacters(long value) {
    
    totalCharacters_ = value;
  }
  /**
   * <pre>
   * Number of characters in the document(s).
   * </pre>
   *
   * <code>int64 total_characters = 5;</code>
   */
  private void clearTotalCharacters() {
    
    totalCharacters_ = 0L;
  }

  public static final int TRANSLATED_CHARACTERS_FIELD_NUMBER = 6;
  private long translatedCharacters_;
  /**
   * <pre>
   * Number of successfully translated characters in the document(s).
   * </pre>
   *
   * <code>int64 translated_characters = 6;</code>
   * @return The translatedCharacters.
   */
  @java.lang.Override
  public long getTranslatedCharacters() {
    return translatedCharacters_;
  }
  /**
   * <pre>
   * Number of successfully translated characters in the document(s).
   * </pre>
   *
   * <code>int64 translated_characters = 6;</code>
   * @param value The translatedCharacters to set.
   */
  private void setTranslatedCharacters(long value) {
    
    translatedCharacters_ = value;
  }
  /**
   * <pre>
   * Number of successfully translated characters in the document(s).
   * </pre>
   *
   * <code>int64 translated_characters = 6;</code>
   */
  private void clearTranslatedCharacters() {
    
    translatedCharacters_ = 0L;
  }

  public static final int FAILED_CHARACTERS_FIELD_NUMBER = 7;
  private long failedCharacters_;
  /**
   * <pre>
   * Number of characters failed to process in the document(s).
   * </pre>
   *
   * <code>int64 failed_characters = 7;</code>
   * @return The failedCharacters.
   */
  @java.lang.Override
  public long getFailedCharacters() {
    return failedCharacters_;
  }
  /**
   * <pre>
   * Number of characters failed to process in the document(s).
   * </pre>
   *
   * <code>int64 failed_characters = 7;</code>
   * @param value The failedCharacters to set.
   */
  private void setFailedCharacters(long value) {
    
    failedCharacters_ = value;
  }
  /**
   * <pre>
   * Number of characters failed to process in the document(s).
   * </pre>
   *
   * <code>int64 failed_characters = 7;</code>
   */
  private void clearFailedCharacters() {
    
    failedCharacters_ = 0L;
  }

  public static final int TOTAL_BILLABLE_CHARACTERS_FIELD_NUMBER = 8;
  private long totalBillableCharacters_;
  /**
   * <pre>
   * Number of billable characters in the document(s).
   * </pre>
   *
   * <code>int64 total_billable_characters = 8;</code>
   * @return The totalBillableCharacters.
   */
  @java.lang.Override
  public long getTotalBillableCharacters() {
    return totalBillableCharacters_;
  }
  /**
   * <pre>
   * Number of billable characters in the document(s).
   * </pre>
   *
   * <code>int64 total_billable_characters = 8;</code>
   * @param value The totalBillableCharacters to set.
   */
  private void setTotalBillableCharacters(long value) {
    
    totalBillableCharacters_ = value;
  }
  /**
   * <pre>
   * Number of billable characters in the document(s).
   * </pre>
   *
   * <code>int64 total_billable_characters = 8;</code>
   */
  private void clearTotalBillableCharacters() {
    
    totalBillableCharacters_ = 0L;
  }

  public static final int SUBMIT_TIME_FIELD_NUMBER = 9;
  private com.google.protobuf.Timestamp submitTime_;
  /**
   * <pre>
   * Time when the operation was submitted.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp submit_time = 9;</code>
   */
  @java.lang.Override
  public boolean hasSubmitTime() {
    return submitTime_ != null;
  }
  /**
   * <pre>
   * Time when the operation was submitted.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp submit_time = 9;</code>
   * @return The submitTime.
   */
  @java.lang.Override
  public com.google.protobuf.Timestamp getSubmitTime() {
    // Never returns null. An unset field yields the shared default timestamp, so use hasSubmitTime
    // to tell unset from a zero timestamp.
    return submitTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : submitTime_;
  }
  /**
   * <pre>
   * Time when the operation was submitted.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp submit_time = 9;</code>
   */
  private void setSubmitTime(com.google.protobuf.Timestamp value) {
    // Calling getClass on the argument throws NullPointerException for null before the field
    // changes. Clearing the field goes through clearSubmitTime instead.
    value.getClass();
  submitTime_ = value;
    
    }
  /**
   * <pre>
   * Time when the operation was submitted.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp submit_time = 9;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeSubmitTime(com.google.protobuf.Timestamp value) {
  // Reference comparison is intended here. If the field is unset, or holds the shared default
  // itself, the incoming value is stored as is instead of being copied through a builder.
  if (submitTime_ != null &&
        submitTime_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
      // Merging builds a new timestamp from the current one plus the set fields of value. Neither
      // input object is modified.
      submitTime_ =
        com.google.protobuf.Timestamp.newBuilder(submitTime_).mergeFrom(value).buildPartial();
    } else {
      submitTime_ = value;
    }
    
  }
  /**
   * <pre>
   * Time when the operation was submitted.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp submit_time = 9;</code>
   */
  private void clearSubmitTime() {  submitTime_ = null;
    
  }

  public static final int END_TIME_FIELD_NUMBER = 10;
  private com.google.protobuf.Timestamp endTime_;
  /**
   * <pre>
   * Time when the translation completed.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp end_time = 10;</code>
   */
  @java.lang.Override
  public boolean hasEndTime() {
    return endTime_ != null;
  }
  /**
   * <pre>
   * Time when the translation completed.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp end_time = 10;</code>
   * @return The endTime.
   */
  @java.lang.Override
  public com.google.protobuf.Timestamp getEndTime() {
    // Never returns null. An unset field yields the shared default timestamp, so check hasEndTime
    // first where presence matters.
    return endTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : endTime_;
  }
  /**
   * <pre>
   * Time when the translation completed.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp end_time = 10;</code>
   */
  private void setEndTime(com.google.protobuf.Timestamp value) {
    // Throws NullPointerException for null before the field changes. Use clearEndTime to unset the
    // field.
    value.getClass();
  endTime_ = value;
    
    }
  /**
   * <pre>
   * Time when the translation completed.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp end_time = 10;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeEndTime(com.google.protobuf.Timestamp value) {
  // Only a present, non-default end time is merged field by field. Otherwise value replaces the
  // field.
  if (endTime_ != null &&
        endTime_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
      endTime_ =
        com.google.protobuf.Timestamp.newBuilder(endTime_).mergeFrom(value).buildPartial();
    } else {
      endTime_ = value;
    }
    
  }
  /**
   * <pre>
   * Time when the translation completed.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp end_time = 10;</code>
   */
  private void clearEndTime() {  endTime_ = null;
    
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Zero values are not written, so an explicit 0 and an unset count look the same on the wire
    // and both read back as 0. Negative counts are written and take the full 10-byte varint.
    if (totalPages_ != 0L) {
      output.writeInt64(1, totalPages_);
    }
    if (translatedPages_ != 0L) {
      output.writeInt64(2, translatedPages_);
    }
    if (failedPages_ != 0L) {
      output.writeInt64(3, failedPages_);
    }
    if (totalBillablePages_ != 0L) {
      output.writeInt64(4, totalBillablePages_);
    }
    if (totalCharacters_ != 0L) {
      output.writeInt64(5, totalCharacters_);
    }
    if (translatedCharacters_ != 0L) {
      output.writeInt64(6, translatedCharacters_);
    }
    if (failedCharacters_ != 0L) {
      output.writeInt64(7, failedCharacters_);
    }
    if (totalBillableCharacters_ != 0L) {
      output.writeInt64(8, totalBillableCharacters_);
    }
    // Message fields are written whenever the reference is non-null, even when it holds the
    // default timestamp, so presence survives a round trip.
    if (submitTime_ != null) {
      output.writeMessage(9, getSubmitTime());
    }
    if (endTime_ != null) {
      output.writeMessage(10, getEndTime());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. The cached value is reused on later calls, and the
    // object holds no mutable state that could make the cache stale.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition must match the one in writeTo, or the size reported here will not equal the
    // bytes actually written. For example, totalPages_ = 3 adds 2 bytes: one for tag 8 and one for
    // the value.
    if (totalPages_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, totalPages_);
    }
    if (translatedPages_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, translatedPages_);
    }
    if (failedPages_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, failedPages_);
    }
    if (totalBillablePages_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(4, totalBillablePages_);
    }
    if (totalCharacters_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(5, totalCharacters_);
    }
    if (translatedCharacters_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(6, translatedCharacters_);
    }
    if (failedCharacters_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(7, failedCharacters_);
    }
    if (totalBillableCharacters_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(8, totalBillableCharacters_);
    }
    // computeMessageSize counts the tag, the length prefix and the nested timestamp bytes.
    if (submitTime_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, getSubmitTime());
    }
    if (endTime_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, getEndTime());
    }
    memoizedSerializedSize = size;
    return size;
  }

   public static com.google.cloud.translate.v3.BatchTranslateDocumentResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // All parse overloads delegate to the shared library parser. Malformed input raises
    // InvalidProtocolBufferException.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
   public static com.google.cloud.translate.v3.BatchTranslateDocumentResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE, data, extensionRegistry);
  }
   public static com.google.cloud.translate.v3.BatchTranslateDocumentResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
   public static com.google.cloud.translate.v3.BatchTranslateDocumentResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE, data, extensionRegistry);
  }
   public static com.google.cloud.translate.v3.BatchTranslateDocumentResponse parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
   public static com.google.cloud.translate.v3.BatchTranslateDocumentResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE, input, extensionRegistry);
  }
   public static com.google.cloud.translate.v3.BatchTranslateDocumentResponse parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Reads a varint length prefix first, then exactly that many bytes, so several messages can
    // share one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
   public static com.google.cloud.translate.v3.BatchTranslateDocumentResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
   public static com.google.cloud.translate.v3.BatchTranslateDocumentResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
   public static com.google.cloud.translate.v3.BatchTranslateDocumentResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders start from the immutable default and copy it on the first write, so the shared
    // default is never modified.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.google.cloud.translate.v3.BatchTranslateDocumentResponse prototype) {
    // Fields of prototype are merged into a fresh builder; prototype itself is not changed.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.cloud.translate.v3.BatchTranslateDocumentResponse, Builder> implements
      com.google.cloud.translate.v3.BatchTranslateDocumentResponseOrBuilder {
    // Construct using com.google.cloud.translate.v3.BatchTranslateDocumentResponse.newBuilder()
    private Builder() {
      // The builder wraps a copy of DEFAULT_INSTANCE. Every mutator calls copyOnWrite first, so
      // messages already built from this builder stay unchanged.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Total number of pages to translate in the document(s).
     * </pre>
     *
     * <code>int64 total_pages = 1;</code>
     * @return The totalPages.
     */
    @java.lang.Override
    public long getTotalPages() {
      return instance.getTotalPages();
    }
    /**
     * <pre>
     * Total number of pages to translate in the document(s).
     * </pre>
     *
     * <code>int64 total_pages = 1;</code>
     * @param value The totalPages to set.
     * @return This builder for chaining.
     */
    public Builder setTotalPages(long value) {
      // copyOnWrite must come before the change to instance. Otherwise the change would show
      // through in any message previously returned by build.
      copyOnWrite();
      instance.setTotalPages(value);
      return this;
    }
    /**
     * <pre>
     * Total number of pages to translate in the document(s).
     * </pre>
     *
     * <code>int64 total_pages = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearTotalPages() {
      copyOnWrite();
      instance.clearTotalPages();
      return this;
    }

    /**
     * <pre>
     * Number of successfully translated pages in the document(s).
     * </pre>
     *
     * <code>int64 translated_pages = 2;</code>
     * @return The translatedPages.
     */
    @java.lang.Override
    public long getTranslatedPages() {
      return instance.getTranslatedPages();
    }
    /**
     * <pre>
     * Number of successfully translated pages in the document(s).
     * </pre>
     *
     * <code>int64 translated_pages = 2;</code>
     * @param value The translatedPages to set.
     * @return This builder for chaining.
     */
    public Builder setTranslatedPages(long value) {
      copyOnWrite();
      instance.setTranslatedPages(value);
      return this;
    }
    /**
     * <pre>
     * Number of successfully translated pages in the document(s).
     * </pre>
     *
     * <code>int64 translated_pages = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearTranslatedPages() {
      copyOnWrite();
      instance.clearTranslatedPages();
      return this;
    }

    /**
     * <pre>
     * Number of pages failed to process in the document(s).
     * </pre>
     *
     * <code>int64 failed_pages = 3;</code>
     * @return The failedPages.
     */
    @java.lang.Override
    public long getFailedPages() {
      return instance.getFailedPages();
    }
    /**
     * <pre>
     * Number of pages failed to process in the document(s).
     * </pre>
     *
     * <code>int64 failed_pages = 3;</code>
     * @param value The failedPages to set.
     * @return This builder for chaining.
     */
    public Builder setFailedPages(long value) {
      copyOnWrite();
      instance.setFailedPages(value);
      return this;
    }
    /**
     * <pre>
     * Number of pages failed to process in the document(s).
     * </pre>
     *
     * <code>int64 failed_pages = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearFailedPages() {
      copyOnWrite();
      instance.clearFailedPages();
      return this;
    }

    /**
     * <pre>
     * Number of billable pages in the document(s).
     * </pre>
     *
     * <code>int64 total_billable_pages = 4;</code>
     * @return The totalBillablePages.
     */
    @java.lang.Override
    public long getTotalBillablePages() {
      return instance.getTotalBillablePages();
    }
    /**
     * <pre>
     * Number of billable pages in the document(s).
     * </pre>
     *
     * <code>int64 total_billable_pages = 4;</code>
     * @param value The totalBillablePages to set.
     * @return This builder for chaining.
     */
    public Builder setTotalBillablePages(long value) {
      copyOnWrite();
      instance.setTotalBillablePages(value);
      return this;
    }
    /**
     * <pre>
     * Number of billable pages in the document(s).
     * </pre>
     *
     * <code>int64 total_billable_pages = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearTotalBillablePages() {
      copyOnWrite();
      instance.clearTotalBillablePages();
      return this;
    }

    /**
     * <pre>
     * Number of characters in the document(s).
     * </pre>
     *
     * <code>int64 total_characters = 5;</code>
     * @return The totalCharacters.
     */
    @java.lang.Override
    public long getTotalCharacters() {
      return instance.getTotalCharacters();
    }
    /**
     * <pre>
     * Number of characters in the document(s).
     * </pre>
     *
     * <code>int64 total_characters = 5;</code>
     * @param value The totalCharacters to set.
     * @return This builder for chaining.
     */
    public Builder setTotalCharacters(long value) {
      copyOnWrite();
      instance.setTotalCharacters(value);
      return this;
    }
    /**
     * <pre>
     * Number of characters in the document(s).
     * </pre>
     *
     * <code>int64 total_characters = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearTotalCharacters() {
      copyOnWrite();
      instance.clearTotalCharacters();
      return this;
    }

    /**
     * <pre>
     * Number of successfully translated characters in the document(s).
     * </pre>
     *
     * <code>int64 translated_characters = 6;</code>
     * @return The translatedCharacters.
     */
    @java.lang.Override
    public long getTranslatedCharacters() {
      return instance.getTranslatedCharacters();
    }
    /**
     * <pre>
     * Number of successfully translated characters in the document(s).
     * </pre>
     *
     * <code>int64 translated_characters = 6;</code>
     * @param value The translatedCharacters to set.
     * @return This builder for chaining.
     */
    public Builder setTranslatedCharacters(long value) {
      copyOnWrite();
      instance.setTranslatedCharacters(value);
      return this;
    }
    /**
     * <pre>
     * Number of successfully translated characters in the document(s).
     * </pre>
     *
     * <code>int64 translated_characters = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearTranslatedCharacters() {
      copyOnWrite();
      instance.clearTranslatedCharacters();
      return this;
    }

    /**
     * <pre>
     * Number of characters failed to process in the document(s).
     * </pre>
     *
     * <code>int64 failed_characters = 7;</code>
     * @return The failedCharacters.
     */
    @java.lang.Override
    public long getFailedCharacters() {
      return instance.getFailedCharacters();
    }
    /**
     * <pre>
     * Number of characters failed to process in the document(s).
     * </pre>
     *
     * <code>int64 failed_characters = 7;</code>
     * @param value The failedCharacters to set.
     * @return This builder for chaining.
     */
    public Builder setFailedCharacters(long value) {
      copyOnWrite();
      instance.setFailedCharacters(value);
      return this;
    }
    /**
     * <pre>
     * Number of characters failed to process in the document(s).
     * </pre>
     *
     * <code>int64 failed_characters = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearFailedCharacters() {
      copyOnWrite();
      instance.clearFailedCharacters();
      return this;
    }

    /**
     * <pre>
     * Number of billable characters in the document(s).
     * </pre>
     *
     * <code>int64 total_billable_characters = 8;</code>
     * @return The totalBillableCharacters.
     */
    @java.lang.Override
    public long getTotalBillableCharacters() {
      return instance.getTotalBillableCharacters();
    }
    /**
     * <pre>
     * Number of billable characters in the document(s).
     * </pre>
     *
     * <code>int64 total_billable_characters = 8;</code>
     * @param value The totalBillableCharacters to set.
     * @return This builder for chaining.
     */
    public Builder setTotalBillableCharacters(long value) {
      copyOnWrite();
      instance.setTotalBillableCharacters(value);
      return this;
    }
    /**
     * <pre>
     * Number of billable characters in the document(s).
     * </pre>
     *
     * <code>int64 total_billable_characters = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearTotalBillableCharacters() {
      copyOnWrite();
      instance.clearTotalBillableCharacters();
      return this;
    }

    /**
     * <pre>
     * Time when the operation was submitted.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp submit_time = 9;</code>
     */
    @java.lang.Override
    public boolean hasSubmitTime() {
      return instance.hasSubmitTime();
    }
    /**
     * <pre>
     * Time when the operation was submitted.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp submit_time = 9;</code>
     * @return The submitTime.
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getSubmitTime() {
      return instance.getSubmitTime();
    }
    /**
     * <pre>
     * Time when the operation was submitted.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp submit_time = 9;</code>
     */
    public Builder setSubmitTime(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.setSubmitTime(value);
      return this;
      }
    /**
     * <pre>
     * Time when the operation was submitted.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp submit_time = 9;</code>
     */
    public Builder setSubmitTime(
        com.google.protobuf.Timestamp.Builder builderForValue) {
      copyOnWrite();
      // The nested builder is built at this call, so later changes to builderForValue do not reach
      // this message.
      instance.setSubmitTime(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Time when the operation was submitted.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp submit_time = 9;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})

    public Builder mergeSubmitTime(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      // Follows the same merge rules as the message's mergeSubmitTime: an unset or default field
      // is replaced, while a present one is merged field by field.
      instance.mergeSubmitTime(value);
      return this;
    }
    /**
     * <pre>
     * Time when the operation was submitted.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp submit_time = 9;</code>
     */
    public Builder clearSubmitTime() {  copyOnWrite();
      instance.clearSubmitTime();
      return this;
    }

    /**
     * <pre>
     * Time when the translation completed.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp end_time = 10;</code>
     */
    @java.lang.Override
    public boolean hasEndTime() {
      return instance.hasEndTime();
    }
    /**
     * <pre>
     * Time when the translation completed.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp end_time = 10;</code>
     * @return The endTime.
     */
    @java.lang.Override
    public com.google.protobuf.Timestamp getEndTime() {
      return instance.getEndTime();
    }
    /**
     * <pre>
     * Time when the translation completed.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp end_time = 10;</code>
     */
    public Builder setEndTime(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      instance.setEndTime(value);
      return this;
      }
    /**
     * <pre>
     * Time when the translation completed.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp end_time = 10;</code>
     */
    public Builder setEndTime(
        com.google.protobuf.Timestamp.Builder builderForValue) {
      copyOnWrite();
      // The nested builder is built immediately; editing builderForValue afterwards does not
      // affect this message.
      instance.setEndTime(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Time when the translation completed.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp end_time = 10;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})

    public Builder mergeEndTime(com.google.protobuf.Timestamp value) {
      copyOnWrite();
      // Merges into an existing non-default end time, and otherwise stores value directly.
      instance.mergeEndTime(value);
      return this;
    }
    /**
     * <pre>
     * Time when the translation completed.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp end_time = 10;</code>
     */
    public Builder clearEndTime() {  copyOnWrite();
      instance.clearEndTime();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Each parse or builder copy starts from a fresh instance with every count 0 and both
        // timestamps null.
        return new com.google.cloud.translate.v3.BatchTranslateDocumentResponse();
      }
      case IS_INITIALIZED: {
        // This case returns the shared default instance rather than a Boolean.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // This case does nothing for this message, because it holds no repeated or map fields that
        // would need freezing.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        com.google.cloud.translate.v3.BatchTranslateDocumentResponse other =
            (com.google.cloud.translate.v3.BatchTranslateDocumentResponse) arg1;
        // visitLong receives whether each side holds a non-zero value. A zero on either side is
        // treated as unset, matching the rule writeTo uses.
        totalPages_ = visitor.visitLong(totalPages_ != 0L, totalPages_,
            other.totalPages_ != 0L, other.totalPages_);
        translatedPages_ = visitor.visitLong(translatedPages_ != 0L, translatedPages_,
            other.translatedPages_ != 0L, other.translatedPages_);
        failedPages_ = visitor.visitLong(failedPages_ != 0L, failedPages_,
            other.failedPages_ != 0L, other.failedPages_);
        totalBillablePages_ = visitor.visitLong(totalBillablePages_ != 0L, totalBillablePages_,
            other.totalBillablePages_ != 0L, other.totalBillablePages_);
        totalCharacters_ = visitor.visitLong(totalCharacters_ != 0L, totalCharacters_,
            other.totalCharacters_ != 0L, other.totalCharacters_);
        translatedCharacters_ = visitor.visitLong(translatedCharacters_ != 0L, translatedCharacters_,
            other.translatedCharacters_ != 0L, other.translatedCharacters_);
        failedCharacters_ = visitor.visitLong(failedCharacters_ != 0L, failedCharacters_,
            other.failedCharacters_ != 0L, other.failedCharacters_);
        totalBillableCharacters_ = visitor.visitLong(totalBillableCharacters_ != 0L, totalBillableCharacters_,
            other.totalBillableCharacters_ != 0L, other.totalBillableCharacters_);
        // Message fields are visited by reference; null means unset on that side.
        submitTime_ = visitor.visitMessage(submitTime_, other.submitTime_);
        endTime_ = visitor.visitMessage(endTime_, other.endTime_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            // Each tag is (field number << 3) | wire type. Tags 8 through 64 are fields 1 to 8
            // with wire type 0 (varint); for example 24 = 3 << 3 | 0. Tags 74 and 82 are fields 9
            // and 10 with wire type 2 (length-delimited), since 9 << 3 | 2 = 74. Renumbering a
            // field in the schema means changing its tag here, in writeTo and in getSerializedSize
            // together.
            switch (tag) {
              // A tag of 0 is what readTag returns at the end of the input, so it ends the loop
              // normally rather than marking an error.
              case 0:
                done = true;
                break;
              case 8: {
                totalPages_ = input.readInt64();
                break;
              }
              case 16: {
                translatedPages_ = input.readInt64();
                break;
              }
              case 24: {
                failedPages_ = input.readInt64();
                break;
              }
              case 32: {
                totalBillablePages_ = input.readInt64();
                break;
              }
              case 40: {
                totalCharacters_ = input.readInt64();
                break;
              }
              case 48: {
                translatedCharacters_ = input.readInt64();
                break;
              }
              case 56: {
                failedCharacters_ = input.readInt64();
                break;
              }
              case 64: {
                totalBillableCharacters_ = input.readInt64();
                break;
              }
              case 74: {
                // An already present submit time is merged with the one read
                com.google.protobuf.Timestamp.Builder subBuilder = null;
                // The existing timestamp is captured before readMessage replaces the field.
                // Without it, a repeated field 9 would overwrite the earlier value instead of
                // merging with it, and later fields would win field by field.
                if (submitTime_ != null) {
                  subBuilder = submitTime_.toBuilder();
                }
                submitTime_ = input.readMessage(com.google.protobuf.Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(submitTime_);
                  submitTime_ = subBuilder.buildPartial();
                }
                break;
              }
              case 82: {
                // An already present end time is merged with the one read
                com.google.protobuf.Timestamp.Builder subBuilder = null;
                // Captured before readMessage replaces the field, so a repeated field 10 merges
                // into the earlier value instead of discarding it.
                if (endTime_ != null) {
                  subBuilder = endTime_.toBuilder();
                }
                endTime_ = input.readMessage(com.google.protobuf.Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(endTime_);
                  endTime_ = subBuilder.buildPartial();
                }
                break;
              }
              default: {
                // Unknown fields are skipped so that input written with a newer schema still
                // parses. skipField returns false on an end-group tag, which also ends this
                // message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Parse failures are wrapped unchecked because dynamicMethod cannot throw checked
          // exceptions. The partly filled message is attached so callers can inspect what was read
          // before the failure.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Plain I/O errors are converted to InvalidProtocolBufferException first, so callers
          // only ever unwrap one exception type carrying the unfinished message.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // MERGE_FROM_STREAM falls through to here on success, so a completed merge returns
        // DEFAULT_INSTANCE rather than this. Adding a case between the two would change what a
        // merge returns.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.cloud.translate.v3.BatchTranslateDocumentResponse> parser = PARSER;
        // Double-checked lazy creation. PARSER is volatile, so a thread that sees it non-null also
        // sees a fully built parser. The second read inside the lock stops two threads from each
        // creating one.
        if (parser == null) {
          synchronized (com.google.cloud.translate.v3.BatchTranslateDocumentResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.cloud.translate.v3.BatchTranslateDocumentResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    // Reached only for a method value with no case above. Every listed case returns before this
    // point.
    throw new UnsupportedOperationException();
  }


  private static final com.google.cloud.translate.v3.BatchTranslateDocumentResponse DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE is assigned before makeImmutable runs. Any code that reaches
    // DEFAULT_INSTANCE during that call, such as the dynamicMethod cases that return it, therefore
    // finds it set rather than null.
    BatchTranslateDocumentResponse defaultInstance = new BatchTranslateDocumentResponse();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

  public static com.google.cloud.translate.v3.BatchTranslateDocumentResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Null until parser() or GET_PARSER first asks for it; after that it is created once and shared.
   */
  private static volatile com.google.protobuf.Parser<BatchTranslateDocumentResponse> PARSER;

  public static com.google.protobuf.Parser<BatchTranslateDocumentResponse> parser() {
    // Returns the same lazily created parser that GET_PARSER caches in PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
