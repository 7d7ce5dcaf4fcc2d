/*
 * Builds a user with a credential and authority limits and places it in a group by hand. It checks
 * that the user can be found by credential name and that activity builders assign users and
 * groups. A second test checks the defaults of the note and message builders.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.elnovio.bc.util.BCEntities;
import com.elnovio.pl.system.dependency.PLDependencies;

import gw.bc.account.entity.Account;
import gw.bc.activity.entity.ActivityCoreExt;
import gw.bc.community.entity.AuthorityLimit;
import gw.bc.community.entity.AuthorityLimitProfile;
import gw.bc.community.entity.UserCoreExt;
import gw.bc.community.typekey.AuthorityLimitType;
import gw.bc.messaging.entity.MessageCoreExt;
import gw.bc.note.entity.NoteCoreExt;
import gw.pl.activity.entity.Activity;
import gw.pl.community.entity.Credential;
import gw.pl.community.entity.Group;
import gw.pl.community.entity.GroupUser;
import gw.pl.community.entity.User;
import gw.pl.community.typekey.GroupType;
import gw.pl.messaging.entity.Message;

import org.junit.Test;

public class UserAndActivityBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void userWithACredentialAndAnAuthorityLimitInAGroupTakesAnActivityByName() {
    UserCoreExt user = new UserBuilder().withCredential("jsmith", "secret").withAuthorityLimit($1000).create();
    Group group = new GroupBuilder().create();
    // The membership is created in the group's bundle, and that bundle is committed before the
    // finder and activity builder below look the user up by name.
    GroupUser member = BCEntities.create(GroupUser.TYPE, group.getBundle());
    member.setFieldValue(GroupUser.USER_PROP.get(), user);
    member.setFieldValue(GroupUser.GROUP_PROP.get(), group);
    group.getBundle().commit();

    Credential credential = (Credential) user.getFieldValue(User.CREDENTIAL_PROP.get());
    assertEquals("jsmith", credential.getFieldValue(Credential.USERNAME_PROP.get()));
    assertEquals("secret", credential.getFieldValue(Credential.PASSWORD_PROP.get()));
    AuthorityLimit[] limits = (AuthorityLimit[]) ((AuthorityLimitProfile) user.getFieldValue(UserCoreExt.AUTHORITYPROFILE_PROP.get()))
        .getFieldValue(AuthorityLimitProfile.LIMITS_PROP.get());
    // One limit is expected for each type key of the authority limit type list, with the first
    // carrying the amount given.
    assertEquals(AuthorityLimitType.TYPE.get().getTypeKeys(false).size(), limits.length);
    assertEquals($1000, limits[0].getFieldValue(AuthorityLimit.LIMITAMOUNT_PROP.get()));
    assertSame(GroupType.getTypeKey("general"), group.getFieldValue(Group.GROUPTYPE_PROP.get()));
    // The name is looked up in a different letter case from the one stored, so the finder is
    // expected to match without regard to case.
    assertSame(user, PLDependencies.getUserFinder().findByCredentialName("JSmith"));

    // Assigning by credential name is expected to set the user and also the user's group from the
    // membership above.
    ActivityCoreExt activity = new ActivityBuilder().withAssignedUser("jsmith").create();
    assertSame(user, activity.getFieldValue(Activity.ASSIGNEDUSER_PROP.get()));
    assertSame(group, activity.getFieldValue(Activity.ASSIGNEDGROUP_PROP.get()));

    ActivityCoreExt groupActivity = new ActivityBuilder().withAssignedGroup(group).create();
    assertSame(group, groupActivity.getFieldValue(Activity.ASSIGNEDGROUP_PROP.get()));
  }

  @Test
  public void noteOnAnAccountAndAMessage() {
    Account account = new AccountBuilder().create();
    NoteCoreExt note = new NoteBuilder().onAccount(account).create();
    assertSame(account, note.getFieldValue(NoteCoreExt.ACCOUNT_PROP.get()));

    MessageCoreExt message = new MessageBuilder().create();
    // These are the message builder's defaults: this destination ID and the event name shown.
    assertEquals(65, message.getFieldValue(Message.DESTINATIONID_PROP.get()));
    assertEquals("event", message.getFieldValue(Message.EVENTNAME_PROP.get()));
  }
}
