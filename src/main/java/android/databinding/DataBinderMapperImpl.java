/*
 * Converts between three keys of the data binding layer. A layout resource id plus an inflated
 * root view becomes a generated binding object, a root view's tag string becomes a layout resource
 * id, and a BR id becomes a variable name. getDataBinder builds a binding only after the root's
 * tag equals the "layout/<name>_0" string expected for the requested id, and getLayoutId maps
 * those same strings straight back to the ids. A tag read from a view can go through getLayoutId
 * and then, with the same view, through getDataBinder, and that case will accept it. Nothing is
 * written after construction, and every call reads only constants and the static name table, so
 * calls need no particular order.
 */
package android.databinding;

import android.view.View;

import cn.ralmetia.lianju.R;
import cn.ralmetia.lizeapp.databinding.ActivityForgetBinding;
import cn.ralmetia.lizeapp.databinding.ActivityHelpBinding;
import cn.ralmetia.lizeapp.databinding.ActivityHouseAddBinding;
import cn.ralmetia.lizeapp.databinding.ActivityHouseChangeBinding;
import cn.ralmetia.lizeapp.databinding.ActivityHouseHostBinding;
import cn.ralmetia.lizeapp.databinding.ActivityKeyConfigBinding;
import cn.ralmetia.lizeapp.databinding.ActivityKeyCreateBinding;
import cn.ralmetia.lizeapp.databinding.ActivityLoginBinding;
import cn.ralmetia.lizeapp.databinding.ActivityMainBinding;
import cn.ralmetia.lizeapp.databinding.ActivityMonthCardRenewalBinding;
import cn.ralmetia.lizeapp.databinding.ActivityMsgCenterBinding;
import cn.ralmetia.lizeapp.databinding.ActivityMsgInfoBinding;
import cn.ralmetia.lizeapp.databinding.ActivityNoticeBinding;
import cn.ralmetia.lizeapp.databinding.ActivityNoticeInfoBinding;
import cn.ralmetia.lizeapp.databinding.ActivityOrderDetailBinding;
import cn.ralmetia.lizeapp.databinding.ActivityPayWebBinding;
import cn.ralmetia.lizeapp.databinding.ActivityPerfectUserInfoBinding;
import cn.ralmetia.lizeapp.databinding.ActivityPhoneOpenBinding;
import cn.ralmetia.lizeapp.databinding.ActivityPurchaseRecordBinding;
import cn.ralmetia.lizeapp.databinding.ActivityPwdOpenBinding;
import cn.ralmetia.lizeapp.databinding.ActivityRegisterBinding;
import cn.ralmetia.lizeapp.databinding.ActivityReportBinding;
import cn.ralmetia.lizeapp.databinding.ActivityScanQrcodeOpenBinding;
import cn.ralmetia.lizeapp.databinding.ActivitySearchVisitorRecordBinding;
import cn.ralmetia.lizeapp.databinding.ActivitySelectPayTypeBinding;
import cn.ralmetia.lizeapp.databinding.ActivitySettingBinding;
import cn.ralmetia.lizeapp.databinding.ActivityAccountBinding;
import cn.ralmetia.lizeapp.databinding.ActivitySexBinding;
import cn.ralmetia.lizeapp.databinding.ActivitySuggestBinding;
import cn.ralmetia.lizeapp.databinding.ActivitySuggestDescBinding;
import cn.ralmetia.lizeapp.databinding.ActivitySuggestListBinding;
import cn.ralmetia.lizeapp.databinding.ActivityUpdatePwdBinding;
import cn.ralmetia.lizeapp.databinding.ActivityUpdateTelBinding;
import cn.ralmetia.lizeapp.databinding.ActivityUserInfoBinding;
import cn.ralmetia.lizeapp.databinding.ActivityVideoRecordBinding;
import cn.ralmetia.lizeapp.databinding.ActivityVisitorDetailBinding;
import cn.ralmetia.lizeapp.databinding.ActivityVisitorRecordBinding;
import cn.ralmetia.lizeapp.databinding.ActivityVisitorRegistBinding;
import cn.ralmetia.lizeapp.databinding.ActivityVoiceBinding;
import cn.ralmetia.lizeapp.databinding.ActivityWebBinding;
import cn.ralmetia.lizeapp.databinding.ActivityXinGeMsgBinding;
import cn.ralmetia.lizeapp.databinding.FragmentControlBinding;
import cn.ralmetia.lizeapp.databinding.FragmentDoorRecordBinding;
import cn.ralmetia.lizeapp.databinding.FragmentDoorRzshBinding;
import cn.ralmetia.lizeapp.databinding.FragmentHomeBinding;
import cn.ralmetia.lizeapp.databinding.FragmentMeBinding;
import cn.ralmetia.lizeapp.databinding.FragmentPurchaseRecordBinding;
import cn.ralmetia.lizeapp.databinding.HomeToolbarBinding;
import cn.ralmetia.lizeapp.databinding.ItemChoseBuildingBinding;
import cn.ralmetia.lizeapp.databinding.ItemChoseCommunityBinding;
import cn.ralmetia.lizeapp.databinding.ItemChoseHouseAddBinding;
import cn.ralmetia.lizeapp.databinding.ItemChoseHouseBinding;
import cn.ralmetia.lizeapp.databinding.ItemChoseHouseUserBinding;
import cn.ralmetia.lizeapp.databinding.ActivityAddCarBinding;
import cn.ralmetia.lizeapp.databinding.ItemChoseUnitBinding;
import cn.ralmetia.lizeapp.databinding.ItemDoorBinding;
import cn.ralmetia.lizeapp.databinding.ItemDoorRecordBinding;
import cn.ralmetia.lizeapp.databinding.ItemDoorRzshBinding;
import cn.ralmetia.lizeapp.databinding.ItemKeyConfigBinding;
import cn.ralmetia.lizeapp.databinding.ItemMsgCenterBinding;
import cn.ralmetia.lizeapp.databinding.ItemNoticeBinding;
import cn.ralmetia.lizeapp.databinding.ItemSuggestBinding;
import cn.ralmetia.lizeapp.databinding.ItemVedioRecordBinding;
import cn.ralmetia.lizeapp.databinding.ItemVoiceBinding;
import cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding;
import cn.ralmetia.lizeapp.databinding.ActivityAgencyChargeBinding;
import cn.ralmetia.lizeapp.databinding.ActivityAgencyChargeOrderBinding;
import cn.ralmetia.lizeapp.databinding.ActivityBlueToothListBinding;
import cn.ralmetia.lizeapp.databinding.ActivityBluetoothCmdBinding;
import cn.ralmetia.lizeapp.databinding.ActivityBluetoothOpenBinding;
import cn.ralmetia.lizeapp.databinding.ActivityBluetoothOpenTwoBinding;
import cn.ralmetia.lizeapp.databinding.ActivityCallTurnBinding;
import cn.ralmetia.lizeapp.databinding.ActivityCarManageBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDisturbBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorAdminBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorBuildingBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorCommunityBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorHouseAddBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorHouseBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorHouseInBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorRecordBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorRzsbBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorRzshBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorShBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorUnitBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorUserTypeBinding;
import cn.ralmetia.lizeapp.databinding.ActivityDoorZhglBinding;
import cn.ralmetia.lizeapp.databinding.ActivityFaceRecordBinding;
import cn.ralmetia.lizeapp.databinding.ActivityAboutBinding;

/**
 * Maps layout resource ids and binding tags to their generated binding classes, and BR ids to
 * variable names. getDataBinder and getLayoutId are inverse lookups and must list the same
 * layouts. A layout added to one switch but not the other gets a binding from one direction only.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  // Binding variable names, indexed by BR id
  private static class a_2 {

    /**
     * The index is the BR id, so order matters. "_all" sits at 0, and after it the names run
     * alphabetically, 1 "checkClick" through 13 "viewModel", 14 entries in all. Inserting a name
     * shifts every later id, so the array has to change in step with the BR constants.
     */
    static String[] a = {"_all",
    "checkClick",
    "downSortClick",
    "footClick",
    "isSh",
    "item",
    "itemClick",
    "key",
    "msg",
    "showClick",
    "state",
    "t",
    "upSortClick",
    "viewModel"};

  }

  /**
   * Holds no state. Every lookup reads the static table or the constants in the switches, so one
   * instance can serve any number of callers.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns the binding variable name for a BR id, or null when the id is outside the table. For
   * example, 8 gives "msg", 0 gives "_all", and both 14 and -1 give null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked so that an unknown id yields null instead of an
    // ArrayIndexOutOfBoundsException. The upper bound follows the array length, so adding a name
    // needs no change here.
    if (id < 0 || id >= a_2.a.length) {
      // Example: id 14, one past the last name, fails 14 < 14 and returns here, while 13 passes
      // and reads "viewModel" below. Integer.MIN_VALUE is caught by id < 0. The checks do no
      // arithmetic, so no value can overflow into range.
      return null;
    }
    // Only reached with 0 <= id < 14, so the index is always valid.
    return a_2.a[id];
  }

  /**
   * Builds the binding for a single inflated root view. Each case checks two things before
   * constructing: that the root has a tag at all, and that it is exactly "layout/<name>_0" for the
   * layout id passed in. A null tag throws RuntimeException, a different tag throws
   * IllegalArgumentException, and a layout id not listed returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The case labels are resource ids, so the order of the cases has no effect on the result.
    // Each layout id may appear only once, because Java rejects duplicate case labels at compile
    // time.
    switch (layoutId) {
      // Every case below repeats the same three steps: read the tag, reject a null tag, and reject
      // a tag that names another layout. This guards against handing a view inflated from one
      // layout to the binding class of another, whose constructor would then look for views that
      // are not there.
      case R.layout.activity_about:
        {
          // getTag returns Object, so the tag may be of any type. A non-String tag is not cast. It
          // simply fails the equals check below and is reported through its toString.
          final Object tag = view.getTag();
          // Checked first so that a view with no tag gets its own message. Without this step the
          // next check would still throw, but it would report "Received: null" as if a wrong tag
          // had been set.
          if (tag == null) {
            // RuntimeException is unchecked and nothing here catches it, so it reaches the caller
            // of getDataBinder directly. Its message is the same in every case and does not name
            // the layout. Only the IllegalArgumentException below carries the layout name.
            throw new RuntimeException("view must have a tag");
          }
          // equals is called on the literal, never on the tag, so it cannot throw here. The match
          // is exact and case-sensitive: "layout/activity_about_1", or the name with a different
          // prefix, is rejected.
          if (!"layout/activity_about_0".equals(tag)) {
            // The message puts the requested layout first and the tag actually found last, read
            // through string concatenation. A view tagged "layout/activity_account_0" sent with
            // R.layout.activity_about gives "The tag for activity_about is invalid. Received:
            // layout/activity_account_0".
            throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
          }
          // The view has now been confirmed to carry the tag for activity_about.
          // getLayoutId("layout/activity_about_0") returns R.layout.activity_about, the id that
          // leads to this case, so the round trip is consistent.
          return new ActivityAboutBinding(bindingComponent, view);
        }
      // A null tag, as in every case here, ends in RuntimeException before any binding is built,
      // so no partially built binding is ever returned.
      case R.layout.activity_account:
        {
          // Every case declares a final tag inside its own braces. The braces give each block a
          // separate scope. Without them, every case's declaration of tag would sit in the one
          // switch scope, and the duplicate local variables would not compile.
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_account_0".equals(tag)) {
            // A non-String tag ends here too. An Integer tag of 7 is neither null nor equal to the
            // literal, so the message ends "Received: 7" and no ActivityAccountBinding is built.
            throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
          }
          // By this point the tag is exactly "layout/activity_account_0". This method never reads
          // or checks bindingComponent. It goes to the constructor as received, null included,
          // here and in every other case.
          return new ActivityAccountBinding(bindingComponent, view);
        }
      // The binding class is chosen by this pairing alone and named after its layout, so
      // activity_add_car yields ActivityAddCarBinding.
      case R.layout.activity_add_car:
        {
          // view is dereferenced without a null check, so a null view throws NullPointerException
          // on this call, before either tag check runs. The same holds at the first line of every
          // case.
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_add_car_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_add_car is invalid. Received: " + tag);
          }
          // Each block ends in a return or a throw, so no break is needed and control never falls
          // into the next case. A block added without its return would run on into the following
          // case and check the view against that case's tag instead.
          return new ActivityAddCarBinding(bindingComponent, view);
        }
      // activity_agency_charge and activity_agency_charge_order are separate cases with separate
      // tags. The longer tag does not match the shorter one, because the check is exact equality
      // and not a prefix test.
      case R.layout.activity_agency_charge:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_agency_charge_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_agency_charge is invalid. Received: " + tag);
          }
          return new ActivityAgencyChargeBinding(bindingComponent, view);
        }
      // The reverse mix also fails. A view tagged "layout/activity_agency_charge_0" sent with this
      // id reaches the check below and throws IllegalArgumentException naming
      // activity_agency_charge_order.
      case R.layout.activity_agency_charge_order:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_agency_charge_order_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_agency_charge_order is invalid. Received: " + tag);
          }
          return new ActivityAgencyChargeOrderBinding(bindingComponent, view);
        }
      // This name is spelled blue_tooth, while the three layouts after it use bluetooth, so its
      // tag "layout/activity_blue_tooth_list_0" shares no prefix with theirs. The literal must
      // keep the resource's exact spelling to match.
      case R.layout.activity_blue_tooth_list:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_blue_tooth_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_blue_tooth_list is invalid. Received: " + tag);
          }
          return new ActivityBlueToothListBinding(bindingComponent, view);
        }
      // Round trip: getLayoutId("layout/activity_bluetooth_cmd_0") returns
      // R.layout.activity_bluetooth_cmd. That id, passed back here with the same view, clears both
      // checks and returns a new ActivityBluetoothCmdBinding.
      case R.layout.activity_bluetooth_cmd:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_bluetooth_cmd_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_bluetooth_cmd is invalid. Received: " + tag);
          }
          return new ActivityBluetoothCmdBinding(bindingComponent, view);
        }
      case R.layout.activity_bluetooth_open:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Only "layout/activity_bluetooth_open_0" passes here. A view tagged
          // "layout/activity_bluetooth_open_two_0" fails, just as this tag fails in the next case,
          // so the pair cannot be swapped in either direction.
          if (!"layout/activity_bluetooth_open_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_bluetooth_open is invalid. Received: " + tag);
          }
          return new ActivityBluetoothOpenBinding(bindingComponent, view);
        }
      // activity_bluetooth_open_two has its own tag, "layout/activity_bluetooth_open_two_0". A
      // view tagged for activity_bluetooth_open is rejected here even though the names share a
      // prefix.
      case R.layout.activity_bluetooth_open_two:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_bluetooth_open_two_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_bluetooth_open_two is invalid. Received: " + tag);
          }
          return new ActivityBluetoothOpenTwoBinding(bindingComponent, view);
        }
      // Only the tag decides acceptance. The view's class, size and children are never inspected,
      // so any view carrying "layout/activity_call_turn_0" reaches the ActivityCallTurnBinding
      // constructor, whatever it actually contains.
      case R.layout.activity_call_turn:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_call_turn_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_call_turn is invalid. Received: " + tag);
          }
          return new ActivityCallTurnBinding(bindingComponent, view);
        }
      case R.layout.activity_car_manage:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_car_manage_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_car_manage is invalid. Received: " + tag);
          }
          // Nothing is cached. Every call reads the tag afresh and constructs a new
          // ActivityCarManageBinding, even when the same view and layout id are passed twice.
          return new ActivityCarManageBinding(bindingComponent, view);
        }
      case R.layout.activity_disturb:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // equals does no trimming, so "layout/activity_disturb_0" followed by a space or newline
          // is rejected here, just as a different name would be.
          if (!"layout/activity_disturb_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_disturb is invalid. Received: " + tag);
          }
          return new ActivityDisturbBinding(bindingComponent, view);
        }
      // The error text names the layout bare, as activity_door_admin, while the string it compares
      // against is "layout/activity_door_admin_0". To match the message to a tag, add the prefix
      // and the suffix back.
      case R.layout.activity_door_admin:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_admin_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_admin is invalid. Received: " + tag);
          }
          return new ActivityDoorAdminBinding(bindingComponent, view);
        }
      // activity_door_building and item_chose_building are separate layouts with separate tags. A
      // building row's root view passed with this id throws IllegalArgumentException instead of
      // being bound here.
      case R.layout.activity_door_building:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_building_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_building is invalid. Received: " + tag);
          }
          return new ActivityDoorBuildingBinding(bindingComponent, view);
        }
      // Likewise, activity_door_community and item_chose_community each accept only their own tag.
      // The shared word community gives no common match.
      case R.layout.activity_door_community:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_community_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_community is invalid. Received: " + tag);
          }
          return new ActivityDoorCommunityBinding(bindingComponent, view);
        }
      // activity_door_house, activity_door_house_add and activity_door_house_in are three cases
      // with three tags. A root from either longer layout fails the check in this one.
      case R.layout.activity_door_house:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_house_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_house is invalid. Received: " + tag);
          }
          return new ActivityDoorHouseBinding(bindingComponent, view);
        }
      // activity_house_add, handled further down, and item_chose_house_add also end in house_add.
      // Each of the three cases accepts only its own full tag.
      case R.layout.activity_door_house_add:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_house_add_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_house_add is invalid. Received: " + tag);
          }
          return new ActivityDoorHouseAddBinding(bindingComponent, view);
        }
      // With this id, a view tagged "layout/activity_door_house_0" fails equality and throws "The
      // tag for activity_door_house_in is invalid. Received: layout/activity_door_house_0".
      case R.layout.activity_door_house_in:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_house_in_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_house_in is invalid. Received: " + tag);
          }
          return new ActivityDoorHouseInBinding(bindingComponent, view);
        }
      // Three layouts end in door_record: this activity, fragment_door_record and
      // item_door_record. Each has its own id, tag and binding class, and each case rejects the
      // other two.
      case R.layout.activity_door_record:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_record is invalid. Received: " + tag);
          }
          return new ActivityDoorRecordBinding(bindingComponent, view);
        }
      // The tag literal repeats the layout name exactly as it stands. Renaming activity_door_rzsb
      // means changing the case label, this literal, the error text and the getLayoutId entry
      // together.
      case R.layout.activity_door_rzsb:
        {
          // activity_door_rzsb and activity_door_rzsh differ in one letter. The comparison is
          // whole-string equality, so that single letter is enough to reject a view tagged for the
          // other.
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_rzsb_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_rzsb is invalid. Received: " + tag);
          }
          return new ActivityDoorRzsbBinding(bindingComponent, view);
        }
      // activity_door_rzsh and fragment_door_rzsh, handled further down, are separate layouts with
      // separate tags and binding classes. One cannot be passed off as the other.
      case R.layout.activity_door_rzsh:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_rzsh_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_rzsh is invalid. Received: " + tag);
          }
          // item_door_rzsh, a third layout with the same ending, has its own case too, so a root
          // tagged "layout/item_door_rzsh_0" cannot reach ActivityDoorRzshBinding.
          return new ActivityDoorRzshBinding(bindingComponent, view);
        }
      // activity_door_sh is a separate layout from activity_door_rzsh.
      // "layout/activity_door_rzsh_0" ends with "sh_0" but fails here, because the whole strings
      // differ.
      case R.layout.activity_door_sh:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_sh_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_sh is invalid. Received: " + tag);
          }
          return new ActivityDoorShBinding(bindingComponent, view);
        }
      // activity_door_unit pairs with its own tag only. A root from item_chose_unit carries
      // "layout/item_chose_unit_0" and fails this check.
      case R.layout.activity_door_unit:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_unit_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_unit is invalid. Received: " + tag);
          }
          return new ActivityDoorUnitBinding(bindingComponent, view);
        }
      // Underscores are part of the expected tag, so "layout/activity_door_usertype_0" fails. The
      // literal must match the resource name character for character.
      case R.layout.activity_door_user_type:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_user_type_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_user_type is invalid. Received: " + tag);
          }
          return new ActivityDoorUserTypeBinding(bindingComponent, view);
        }
      // Both exceptions thrown across these cases are unchecked, so getDataBinder declares neither
      // and callers are not forced to catch them. Nothing in this method catches them either.
      case R.layout.activity_door_zhgl:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_door_zhgl_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_door_zhgl is invalid. Received: " + tag);
          }
          return new ActivityDoorZhglBinding(bindingComponent, view);
        }
      // Both checks run before the constructor, so ActivityFaceRecordBinding is built only from a
      // view whose tag matched. A failing view never reaches any binding constructor.
      case R.layout.activity_face_record:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_face_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_face_record is invalid. Received: " + tag);
          }
          return new ActivityFaceRecordBinding(bindingComponent, view);
        }
      // Every constructor here takes the same two arguments in the same order, bindingComponent
      // then view, so the blocks differ only in the case label, the tag literal, the message name
      // and the binding class.
      case R.layout.activity_forget:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_forget_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
          }
          return new ActivityForgetBinding(bindingComponent, view);
        }
      // When either check fails, getTag is the only method that has been called on the view, so a
      // rejected view is left exactly as it was.
      case R.layout.activity_help:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_help_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
          }
          return new ActivityHelpBinding(bindingComponent, view);
        }
      // activity_house_add is distinct from activity_door_house_add above. The extra "door_" in
      // the other tag makes the two strings unequal.
      case R.layout.activity_house_add:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_house_add_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_house_add is invalid. Received: " + tag);
          }
          return new ActivityHouseAddBinding(bindingComponent, view);
        }
      case R.layout.activity_house_change:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_house_change_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_house_change is invalid. Received: " + tag);
          }
          return new ActivityHouseChangeBinding(bindingComponent, view);
        }
      // activity_house_change and activity_house_host share the activity_house_ start but each
      // accepts only its own full tag, so neither view can be bound by the other's case.
      case R.layout.activity_house_host:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_house_host_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_house_host is invalid. Received: " + tag);
          }
          return new ActivityHouseHostBinding(bindingComponent, view);
        }
      // activity_key_config and item_key_config share an ending. The item root carries
      // "layout/item_key_config_0" and is turned away here with IllegalArgumentException.
      case R.layout.activity_key_config:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_key_config_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_key_config is invalid. Received: " + tag);
          }
          return new ActivityKeyConfigBinding(bindingComponent, view);
        }
      case R.layout.activity_key_create:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_key_create_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_key_create is invalid. Received: " + tag);
          }
          return new ActivityKeyCreateBinding(bindingComponent, view);
        }
      // Trace of a success: layoutId is R.layout.activity_login and the root's tag is
      // "layout/activity_login_0". The tag is not null and the literal equals it, so the block
      // returns a new ActivityLoginBinding built from bindingComponent and that view.
      case R.layout.activity_login:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_login_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          return new ActivityLoginBinding(bindingComponent, view);
        }
      // Trace of a mismatch: with layoutId R.layout.activity_main and the tag
      // "layout/fragment_home_0", the null check passes and equality fails. The method then throws
      // "The tag for activity_main is invalid. Received: layout/fragment_home_0".
      case R.layout.activity_main:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          return new ActivityMainBinding(bindingComponent, view);
        }
      case R.layout.activity_month_card_renewal:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_month_card_renewal_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_month_card_renewal is invalid. Received: " + tag);
          }
          return new ActivityMonthCardRenewalBinding(bindingComponent, view);
        }
      // item_msg_center, further down, has its own case. Its tag fails here, and this one fails
      // there.
      case R.layout.activity_msg_center:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_msg_center_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_msg_center is invalid. Received: " + tag);
          }
          return new ActivityMsgCenterBinding(bindingComponent, view);
        }
      case R.layout.activity_msg_info:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_msg_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_msg_info is invalid. Received: " + tag);
          }
          return new ActivityMsgInfoBinding(bindingComponent, view);
        }
      // activity_notice, activity_notice_info and item_notice are three cases. A view tagged
      // "layout/activity_notice_info_0" sent with R.layout.activity_notice throws, because
      // equality ignores how much of the two strings agree.
      case R.layout.activity_notice:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_notice_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
          }
          return new ActivityNoticeBinding(bindingComponent, view);
        }
      case R.layout.activity_notice_info:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_notice_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_notice_info is invalid. Received: " + tag);
          }
          return new ActivityNoticeInfoBinding(bindingComponent, view);
        }
      case R.layout.activity_order_detail:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_order_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
          }
          return new ActivityOrderDetailBinding(bindingComponent, view);
        }
      // activity_pay_web and activity_web are separate cases. "layout/activity_pay_web_0" ends in
      // "web_0" but is not equal to "layout/activity_web_0", so each case accepts only its own
      // root.
      case R.layout.activity_pay_web:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_pay_web_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_pay_web is invalid. Received: " + tag);
          }
          return new ActivityPayWebBinding(bindingComponent, view);
        }
      // This tag contains activity_user_info's name inside it, yet the two tags are unequal
      // strings, so each case still rejects the other's view.
      case R.layout.activity_perfect_user_info:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_perfect_user_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_perfect_user_info is invalid. Received: " + tag);
          }
          return new ActivityPerfectUserInfoBinding(bindingComponent, view);
        }
      // Several layouts end in _open: activity_phone_open, activity_pwd_open,
      // activity_scan_qrcode_open and the two bluetooth ones. Each has its own tag, and no case
      // accepts another's.
      case R.layout.activity_phone_open:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_phone_open_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_phone_open is invalid. Received: " + tag);
          }
          return new ActivityPhoneOpenBinding(bindingComponent, view);
        }
      // fragment_purchase_record has its own case below. This one accepts only
      // "layout/activity_purchase_record_0".
      case R.layout.activity_purchase_record:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_purchase_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_purchase_record is invalid. Received: " + tag);
          }
          return new ActivityPurchaseRecordBinding(bindingComponent, view);
        }
      case R.layout.activity_pwd_open:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_pwd_open_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_pwd_open is invalid. Received: " + tag);
          }
          return new ActivityPwdOpenBinding(bindingComponent, view);
        }
      // activity_register and activity_visitor_regist are spelled differently, so a tag written as
      // "layout/activity_visitor_register_0" matches neither case. Each literal follows its
      // resource name as spelled.
      case R.layout.activity_register:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_register_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
          }
          return new ActivityRegisterBinding(bindingComponent, view);
        }
      case R.layout.activity_report:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_report_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
          }
          return new ActivityReportBinding(bindingComponent, view);
        }
      case R.layout.activity_scan_qrcode_open:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_scan_qrcode_open_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_scan_qrcode_open is invalid. Received: " + tag);
          }
          return new ActivityScanQrcodeOpenBinding(bindingComponent, view);
        }
      // activity_search_visitor_record contains the whole name of activity_visitor_record, but the
      // tags are different strings, so each case rejects the other layout's root.
      case R.layout.activity_search_visitor_record:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_search_visitor_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_search_visitor_record is invalid. Received: " + tag);
          }
          return new ActivitySearchVisitorRecordBinding(bindingComponent, view);
        }
      case R.layout.activity_select_pay_type:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_select_pay_type_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_select_pay_type is invalid. Received: " + tag);
          }
          return new ActivitySelectPayTypeBinding(bindingComponent, view);
        }
      case R.layout.activity_setting:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_setting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          return new ActivitySettingBinding(bindingComponent, view);
        }
      case R.layout.activity_sex:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_sex_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_sex is invalid. Received: " + tag);
          }
          return new ActivitySexBinding(bindingComponent, view);
        }
      // Four layouts share the suggest stem: activity_suggest, activity_suggest_desc,
      // activity_suggest_list and item_suggest. Each is its own case, and only the exact tag for
      // the requested id passes.
      case R.layout.activity_suggest:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_suggest_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
          }
          return new ActivitySuggestBinding(bindingComponent, view);
        }
      case R.layout.activity_suggest_desc:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_suggest_desc_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_suggest_desc is invalid. Received: " + tag);
          }
          return new ActivitySuggestDescBinding(bindingComponent, view);
        }
      case R.layout.activity_suggest_list:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_suggest_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_suggest_list is invalid. Received: " + tag);
          }
          return new ActivitySuggestListBinding(bindingComponent, view);
        }
      // activity_update_pwd and activity_update_tel differ only in their last word. The comparison
      // covers the whole string, so their roots are never interchangeable.
      case R.layout.activity_update_pwd:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_update_pwd_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
          }
          return new ActivityUpdatePwdBinding(bindingComponent, view);
        }
      case R.layout.activity_update_tel:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_update_tel_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_update_tel is invalid. Received: " + tag);
          }
          return new ActivityUpdateTelBinding(bindingComponent, view);
        }
      case R.layout.activity_user_info:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_user_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
          }
          return new ActivityUserInfoBinding(bindingComponent, view);
        }
      // This layout is spelled video, while item_vedio_record below is spelled vedio. The tags
      // "layout/activity_video_record_0" and "layout/item_vedio_record_0" therefore differ beyond
      // their activity_ and item_ prefixes, and each literal must keep its own spelling.
      case R.layout.activity_video_record:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_video_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
          }
          return new ActivityVideoRecordBinding(bindingComponent, view);
        }
      case R.layout.activity_visitor_detail:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_visitor_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_visitor_detail is invalid. Received: " + tag);
          }
          return new ActivityVisitorDetailBinding(bindingComponent, view);
        }
      case R.layout.activity_visitor_record:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_visitor_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_visitor_record is invalid. Received: " + tag);
          }
          return new ActivityVisitorRecordBinding(bindingComponent, view);
        }
      case R.layout.activity_visitor_regist:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_visitor_regist_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_visitor_regist is invalid. Received: " + tag);
          }
          return new ActivityVisitorRegistBinding(bindingComponent, view);
        }
      // item_voice has a separate case further down. A voice item row's root fails this check, so
      // ActivityVoiceBinding is built only for "layout/activity_voice_0".
      case R.layout.activity_voice:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_voice_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_voice is invalid. Received: " + tag);
          }
          return new ActivityVoiceBinding(bindingComponent, view);
        }
      case R.layout.activity_web:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_web_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
          }
          return new ActivityWebBinding(bindingComponent, view);
        }
      // Layouts used by fragments go through the same tag check as activities. The "fragment_"
      // prefix in the name gives no special handling.
      case R.layout.fragment_control:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_control_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_control is invalid. Received: " + tag);
          }
          return new FragmentControlBinding(bindingComponent, view);
        }
      // This fragment layout's tag differs from both activity_door_record's and
      // item_door_record's, so only its own root is accepted.
      case R.layout.fragment_door_record:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_door_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_door_record is invalid. Received: " + tag);
          }
          return new FragmentDoorRecordBinding(bindingComponent, view);
        }
      case R.layout.fragment_door_rzsh:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_door_rzsh_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_door_rzsh is invalid. Received: " + tag);
          }
          return new FragmentDoorRzshBinding(bindingComponent, view);
        }
      // fragment_home and home_toolbar both contain home but are separate cases. A toolbar root
      // tagged "layout/home_toolbar_0" fails here.
      case R.layout.fragment_home:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          return new FragmentHomeBinding(bindingComponent, view);
        }
      case R.layout.fragment_me:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_me_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
          }
          return new FragmentMeBinding(bindingComponent, view);
        }
      case R.layout.fragment_purchase_record:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_purchase_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_purchase_record is invalid. Received: " + tag);
          }
          return new FragmentPurchaseRecordBinding(bindingComponent, view);
        }
      // home_toolbar has no "activity_", "fragment_" or "item_" prefix. The tag is still "layout/"
      // plus the exact name plus "_0".
      case R.layout.home_toolbar:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/home_toolbar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_toolbar is invalid. Received: " + tag);
          }
          return new HomeToolbarBinding(bindingComponent, view);
        }
      // Item layouts are checked the same way on every call. A view that is reused still has to
      // carry "layout/item_chose_building_0", or construction fails.
      case R.layout.item_chose_building:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_chose_building_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_chose_building is invalid. Received: " + tag);
          }
          return new ItemChoseBuildingBinding(bindingComponent, view);
        }
      case R.layout.item_chose_community:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_chose_community_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_chose_community is invalid. Received: " + tag);
          }
          return new ItemChoseCommunityBinding(bindingComponent, view);
        }
      // item_chose_house, item_chose_house_add and item_chose_house_user are three cases. A row
      // root tagged for either longer name and sent with R.layout.item_chose_house throws
      // IllegalArgumentException rather than binding as the shorter layout.
      case R.layout.item_chose_house:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_chose_house_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_chose_house is invalid. Received: " + tag);
          }
          return new ItemChoseHouseBinding(bindingComponent, view);
        }
      case R.layout.item_chose_house_add:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_chose_house_add_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_chose_house_add is invalid. Received: " + tag);
          }
          return new ItemChoseHouseAddBinding(bindingComponent, view);
        }
      case R.layout.item_chose_house_user:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_chose_house_user_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_chose_house_user is invalid. Received: " + tag);
          }
          return new ItemChoseHouseUserBinding(bindingComponent, view);
        }
      case R.layout.item_chose_unit:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_chose_unit_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_chose_unit is invalid. Received: " + tag);
          }
          return new ItemChoseUnitBinding(bindingComponent, view);
        }
      // item_door is the shortest name in its family. item_door_record and item_door_rzsh below
      // have their own cases and tags, so neither of their roots passes this check.
      case R.layout.item_door:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_door_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_door is invalid. Received: " + tag);
          }
          return new ItemDoorBinding(bindingComponent, view);
        }
      case R.layout.item_door_record:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_door_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_door_record is invalid. Received: " + tag);
          }
          return new ItemDoorRecordBinding(bindingComponent, view);
        }
      case R.layout.item_door_rzsh:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_door_rzsh_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_door_rzsh is invalid. Received: " + tag);
          }
          return new ItemDoorRzshBinding(bindingComponent, view);
        }
      case R.layout.item_key_config:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_key_config_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_key_config is invalid. Received: " + tag);
          }
          return new ItemKeyConfigBinding(bindingComponent, view);
        }
      case R.layout.item_msg_center:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_msg_center_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_msg_center is invalid. Received: " + tag);
          }
          return new ItemMsgCenterBinding(bindingComponent, view);
        }
      case R.layout.item_notice:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_notice_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
          }
          return new ItemNoticeBinding(bindingComponent, view);
        }
      case R.layout.item_suggest:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_suggest_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_suggest is invalid. Received: " + tag);
          }
          return new ItemSuggestBinding(bindingComponent, view);
        }
      // The tag must carry the name item_vedio_record character for character, matching both the
      // resource and the getLayoutId entry. Any rename has to change all of them at once.
      case R.layout.item_vedio_record:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_vedio_record_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_vedio_record is invalid. Received: " + tag);
          }
          return new ItemVedioRecordBinding(bindingComponent, view);
        }
      case R.layout.item_voice:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/item_voice_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_voice is invalid. Received: " + tag);
          }
          return new ItemVoiceBinding(bindingComponent, view);
        }
      case R.layout.toolbar_one_title:
        {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/toolbar_one_title_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for toolbar_one_title is invalid. Received: " + tag);
          }
          return new ToolbarOneTitleBinding(bindingComponent, view);
        }
      // The last layout id handled. Any id not listed before this point, including 0, falls out of
      // the switch and gets null.
      case R.layout.activity_xin_ge_msg:
        {
          // Adding a layout touches places that must agree: a case here with its tag literal,
          // message name and binding class; the import of that class; and a "layout/<name>_0"
          // entry in getLayoutId returning the same R.layout id.
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_xin_ge_msg_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_xin_ge_msg is invalid. Received: " + tag);
          }
          return new ActivityXinGeMsgBinding(bindingComponent, view);
        }
    }
    // An unknown layout id gives null instead of an exception. Callers must handle a null binding
    // for layouts this mapper does not list.
    return null;
  }

  /**
   * This overload never builds a binding from several root views. It returns null for every layout
   * id, including the ones the single-view overload accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returned whatever is in views, including null or an empty array. The argument is never read.
    return null;
  }

  /**
   * Reverse of getDataBinder: takes a root view's tag and returns its layout resource id. A null
   * or unrecognised tag returns 0, which Android never assigns to a resource, so 0 safely means
   * "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String would throw NullPointerException, so a null tag is turned into
    // the 0 result first.
    if (tag == null) {
      // getLayoutId(null) returns here before the switch runs. A view with no tag and a view with
      // an unlisted tag therefore both give 0, and the result alone does not say which happened.
      return 0;
    }
    // A switch on String compares hashCode and then equals, so the order of the cases does not
    // matter. Each tag may appear only once, and the match is exact: "layout/item_door_0" does not
    // match "layout/item_door_1".
    switch (tag) {
      // Each entry must be the exact inverse of a case in getDataBinder. For example,
      // "layout/item_vedio_record_0" gives R.layout.item_vedio_record, and passing that id there
      // with a view carrying this tag builds a ItemVedioRecordBinding.
      case "layout/item_vedio_record_0":
        return R.layout.item_vedio_record;
      // Entries here follow no order shared with getDataBinder: activity_blue_tooth_list is second
      // here but sixth there. Checking that the two switches agree means matching names, not
      // positions.
      case "layout/activity_blue_tooth_list_0":
        return R.layout.activity_blue_tooth_list;
      case "layout/item_chose_community_0":
        return R.layout.item_chose_community;
      // Returns R.layout.activity_about for exactly the string that the activity_about case in
      // getDataBinder requires, so a view carrying this tag passes that case's equality check.
      case "layout/activity_about_0":
        return R.layout.activity_about;
      // Returns R.layout.fragment_control, which selects the getDataBinder case that builds
      // FragmentControlBinding. The fragment_ prefix gets no separate handling in this switch
      // either.
      case "layout/fragment_control_0":
        return R.layout.fragment_control;
      // "layout/item_door_0" and "layout/item_door_record_0" are distinct keys. The shorter tag
      // never selects the longer layout, because the switch does not match prefixes.
      case "layout/item_door_0":
        return R.layout.item_door;
      // The three door_house tags map to three different ids. This entry returns only
      // R.layout.activity_door_house_add, whatever the positions of the activity_door_house and
      // activity_door_house_in entries.
      case "layout/activity_door_house_add_0":
        return R.layout.activity_door_house_add;
      case "layout/fragment_me_0":
        return R.layout.fragment_me;
      // No trimming or case folding is done before matching. " layout/activity_sex_0" with a
      // leading space, or the same text in upper case, returns 0.
      case "layout/activity_sex_0":
        return R.layout.activity_sex;
      // "layout/activity_web_0" and "layout/activity_pay_web_0", further down, are separate labels
      // returning separate ids.
      case "layout/activity_web_0":
        return R.layout.activity_web;
      case "layout/activity_scan_qrcode_open_0":
        return R.layout.activity_scan_qrcode_open;
      case "layout/activity_door_admin_0":
        return R.layout.activity_door_admin;
      case "layout/activity_msg_info_0":
        return R.layout.activity_msg_info;
      // The returned ids are the same constants used as case labels in getDataBinder. If an entry
      // here returned another layout's id, getDataBinder with that id would compare the view
      // against the other layout's tag and throw IllegalArgumentException.
      case "layout/activity_pwd_open_0":
        return R.layout.activity_pwd_open;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/activity_door_building_0":
        return R.layout.activity_door_building;
      case "layout/activity_update_pwd_0":
        return R.layout.activity_update_pwd;
      case "layout/activity_update_tel_0":
        return R.layout.activity_update_tel;
      case "layout/activity_phone_open_0":
        return R.layout.activity_phone_open;
      case "layout/activity_key_create_0":
        return R.layout.activity_key_create;
      case "layout/activity_report_0":
        return R.layout.activity_report;
      case "layout/activity_house_change_0":
        return R.layout.activity_house_change;
      // fragment_home's entry and home_toolbar's, a few lines below, return different ids. Neither
      // string contains the other.
      case "layout/fragment_home_0":
        return R.layout.fragment_home;
      case "layout/toolbar_one_title_0":
        return R.layout.toolbar_one_title;
      case "layout/activity_purchase_record_0":
        return R.layout.activity_purchase_record;
      // This entry and activity_bluetooth_open's, the last in the switch, are separate labels, so
      // the two tags never return the same id.
      case "layout/activity_bluetooth_open_two_0":
        return R.layout.activity_bluetooth_open_two;
      case "layout/activity_door_record_0":
        return R.layout.activity_door_record;
      // Returns R.layout.activity_xin_ge_msg, the id of the final case in getDataBinder. A view
      // tagged this way then builds an ActivityXinGeMsgBinding there.
      case "layout/activity_xin_ge_msg_0":
        return R.layout.activity_xin_ge_msg;
      case "layout/home_toolbar_0":
        return R.layout.home_toolbar;
      case "layout/activity_video_record_0":
        return R.layout.activity_video_record;
      case "layout/item_chose_house_user_0":
        return R.layout.item_chose_house_user;
      // Its shorter sibling "layout/activity_agency_charge_0" is a separate label near the end and
      // returns R.layout.activity_agency_charge.
      case "layout/activity_agency_charge_order_0":
        return R.layout.activity_agency_charge_order;
      case "layout/activity_face_record_0":
        return R.layout.activity_face_record;
      case "layout/item_chose_building_0":
        return R.layout.item_chose_building;
      case "layout/activity_search_visitor_record_0":
        return R.layout.activity_search_visitor_record;
      case "layout/activity_account_0":
        return R.layout.activity_account;
      // The fragment and activity purchase_record tags are both listed and return two different
      // ids. The activity entry sits earlier in the switch.
      case "layout/fragment_purchase_record_0":
        return R.layout.fragment_purchase_record;
      case "layout/activity_user_info_0":
        return R.layout.activity_user_info;
      case "layout/activity_forget_0":
        return R.layout.activity_forget;
      case "layout/activity_select_pay_type_0":
        return R.layout.activity_select_pay_type;
      // Trace: "layout/activity_login_0" matches this label and returns R.layout.activity_login.
      // "layout/activity_login" lacks the "_0" suffix, matches no label and returns 0.
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_visitor_record_0":
        return R.layout.activity_visitor_record;
      case "layout/item_suggest_0":
        return R.layout.item_suggest;
      case "layout/activity_call_turn_0":
        return R.layout.activity_call_turn;
      // The tag spells regist, so "layout/activity_visitor_register_0" matches no label and
      // returns 0, neither this id nor activity_register's.
      case "layout/activity_visitor_regist_0":
        return R.layout.activity_visitor_regist;
      case "layout/activity_door_sh_0":
        return R.layout.activity_door_sh;
      case "layout/activity_voice_0":
        return R.layout.activity_voice;
      case "layout/activity_door_community_0":
        return R.layout.activity_door_community;
      // "layout/item_door_record_0" returns the item layout's id. It is distinct from both the
      // activity and fragment door_record entries.
      case "layout/item_door_record_0":
        return R.layout.item_door_record;
      case "layout/activity_help_0":
        return R.layout.activity_help;
      case "layout/activity_car_manage_0":
        return R.layout.activity_car_manage;
      // The rzsb and rzsh entries, this one and the next, differ by one letter. Each label is the
      // full string, so each returns only its own id.
      case "layout/activity_door_rzsb_0":
        return R.layout.activity_door_rzsb;
      case "layout/activity_door_rzsh_0":
        return R.layout.activity_door_rzsh;
      case "layout/activity_door_unit_0":
        return R.layout.activity_door_unit;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_house_host_0":
        return R.layout.activity_house_host;
      case "layout/activity_msg_center_0":
        return R.layout.activity_msg_center;
      case "layout/activity_door_zhgl_0":
        return R.layout.activity_door_zhgl;
      // Three rzsh tags map to three ids: activity_door_rzsh just above, this fragment one, and
      // item_door_rzsh further down.
      case "layout/fragment_door_rzsh_0":
        return R.layout.fragment_door_rzsh;
      case "layout/activity_key_config_0":
        return R.layout.activity_key_config;
      case "layout/item_chose_house_add_0":
        return R.layout.item_chose_house_add;
      case "layout/activity_door_house_0":
        return R.layout.activity_door_house;
      // Returns the fragment's id, not the one for activity_door_record or item_door_record, whose
      // tags are separate labels in this switch.
      case "layout/fragment_door_record_0":
        return R.layout.fragment_door_record;
      case "layout/activity_month_card_renewal_0":
        return R.layout.activity_month_card_renewal;
      case "layout/activity_notice_0":
        return R.layout.activity_notice;
      // Returns R.layout.item_voice, which is distinct from R.layout.activity_voice returned
      // earlier for "layout/activity_voice_0".
      case "layout/item_voice_0":
        return R.layout.item_voice;
      case "layout/activity_pay_web_0":
        return R.layout.activity_pay_web;
      case "layout/activity_door_user_type_0":
        return R.layout.activity_door_user_type;
      case "layout/activity_door_house_in_0":
        return R.layout.activity_door_house_in;
      // The suggest family is spread across the switch: item_suggest, activity_suggest_desc,
      // activity_suggest_list and activity_suggest each have an entry, and each returns only its
      // own layout id.
      case "layout/activity_suggest_desc_0":
        return R.layout.activity_suggest_desc;
      case "layout/item_notice_0":
        return R.layout.item_notice;
      case "layout/activity_bluetooth_cmd_0":
        return R.layout.activity_bluetooth_cmd;
      case "layout/activity_notice_info_0":
        return R.layout.activity_notice_info;
      case "layout/activity_suggest_list_0":
        return R.layout.activity_suggest_list;
      case "layout/item_msg_center_0":
        return R.layout.item_msg_center;
      // item_chose_house, item_chose_house_add and item_chose_house_user each have one label. This
      // one returns the id for the shortest name only.
      case "layout/item_chose_house_0":
        return R.layout.item_chose_house;
      case "layout/item_door_rzsh_0":
        return R.layout.item_door_rzsh;
      case "layout/activity_order_detail_0":
        return R.layout.activity_order_detail;
      // Returns the item layout's id. "layout/activity_key_config_0" is a separate label and
      // returns R.layout.activity_key_config.
      case "layout/item_key_config_0":
        return R.layout.item_key_config;
      case "layout/activity_visitor_detail_0":
        return R.layout.activity_visitor_detail;
      case "layout/activity_agency_charge_0":
        return R.layout.activity_agency_charge;
      case "layout/activity_house_add_0":
        return R.layout.activity_house_add;
      case "layout/activity_suggest_0":
        return R.layout.activity_suggest;
      // Returns R.layout.activity_add_car, which in getDataBinder leads to ActivityAddCarBinding
      // when the view carries this same tag.
      case "layout/activity_add_car_0":
        return R.layout.activity_add_car;
      case "layout/activity_perfect_user_info_0":
        return R.layout.activity_perfect_user_info;
      case "layout/activity_disturb_0":
        return R.layout.activity_disturb;
      case "layout/item_chose_unit_0":
        return R.layout.item_chose_unit;
      // "layout/activity_register_0" returns R.layout.activity_register. It is unrelated to the
      // visitor_regist entry despite the similar wording.
      case "layout/activity_register_0":
        return R.layout.activity_register;
      // This is the final label. A tag that matches none of the labels, such as
      // "layout/activity_bluetooth_open_1", leaves the switch without a return and reaches the
      // return 0 after it.
      case "layout/activity_bluetooth_open_0":
        return R.layout.activity_bluetooth_open;
    }
    // Any tag not listed, including an empty string or a tag with a different suffix, falls
    // through to 0, the same result as a null tag.
    return 0;
  }
}
